/*
 * Builds a readable name for a media track from its Format, using string resources for every label
 * and separator. getTrackName first settles whether the track counts as video (2), audio (1) or
 * neither, inferring this from format.r and then from the z/A and H/I fields when MimeTypes.g
 * gives -1. It then joins the labels for that kind: role, resolution and bitrate for video,
 * language with role, channels and bitrate for audio, and language with role otherwise. Empty
 * parts are dropped by joinWithSeparator, and an empty result becomes the unknown-track string.
 */
package app.ui3;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.Locale;
import java.util.Objects;

public final class TrackNameFormatter implements TrackNameProvider {

    /**
     * Required non-null at construction; every label, including the list separator format, comes
     * from it.
     */
    public final Resources resources;

    public TrackNameFormatter(final Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public final String getTrackName(final Format format) {

        String trackName;

        // 轨道类型：2 为视频，1 为音频，-1 为未知
        int trackType = MimeTypes.g(format.u);

        // 如果无法根据容器 mime type 确定音频轨道还是视频轨道，
        // 则尝试从编解码器中推断该轨道
        if (trackType == -1) {
            // 解析codecs字段，查找视频编码
            String videoMimeType = null;
            if (format.r != null) {
                for (String codec : Util.G(format.r)) {
                    String mimeType = MimeTypes.c(codec);
                    if (mimeType != null && MimeTypes.j(mimeType)) {
                        videoMimeType = mimeType;
                        break;
                    }
                }
            }
            // 未找到视频编码时，解析codecs字段，查找音频编码
            String audioMimeType = null;
            if (videoMimeType == null && format.r != null) {
                for (String codec : Util.G(format.r)) {
                    String mimeType = MimeTypes.c(codec);
                    if (mimeType != null && MimeTypes.h(mimeType)) {
                        audioMimeType = mimeType;
                        break;
                    }
                }
            }
            // A video match outranks an audio match, and both outrank the field checks; e.g. a
            // codec list with one video and one audio codec yields 2, and the audio scan is
            // skipped entirely once video is found.
            if (videoMimeType != null) {//codecs中有视频编码
                trackType = 2;
            } else if (audioMimeType != null) {//codecs中有音频编码
                trackType = 1;
            } else if (format.z != -1 || format.A != -1) {//检查是否有视频分辨率信息
                trackType = 2;
            } else if (format.H != -1 || format.I != -1) {//检查是否有音频渠道信息
                trackType = 1;
            }
        }

        if (trackType == 2) {//视频轨道
            trackName =
                    joinWithSeparator(
                            buildRoleLabel(format),//角色信息
                            buildResolutionLabel(format),//分辨率信息
                            buildBitrateLabel(format));//比特率信息
        } else if (trackType == 1) {//音频轨道
            trackName =
                    joinWithSeparator(
                            buildLanguageLabel(format),//语言信息
                            buildAudioChannelLabel(format),//音频渠道信息
                            buildBitrateLabel(format));//比特率信息
        } else {//其他轨道类型
            trackName = buildLanguageLabel(format);
        }

        // 没有任何信息时使用字符串 "unknown"
        if (trackName.length() == 0) {
            trackName = resources.getString(R.string.exo_track_unknown);
        }

        return trackName;
    }

    /**
     * 生成语言和角色的字符串标签，若为空则使用Format的标签
     *
     * @param format 解析对象
     * @return 返回 语言和角色的字符串标签
     */
    public final String buildLanguageLabel(final Format format) {
        // "und" 表示未定义的语言
        String languageLabel = TextUtils.isEmpty(format.l) || "und".equals(format.l) ? "" : (
                Util.a >= 21 ? Locale.forLanguageTag(format.l) : new Locale(format.l)
        ).getDisplayName();
        // Because the role label is folded in here, audio and other tracks also show roles; if
        // both parts are empty, format.k is used, or "" when that is empty too.
        String label = joinWithSeparator(languageLabel, buildRoleLabel(format));
        return TextUtils.isEmpty(label) ? (!TextUtils.isEmpty(format.k) ? format.k : "") : label;
    }

    /**
     * 生成格式的角色标签
     *
     * @param format 解析对象
     * @return 返回 格式的角色标签
     */
    public final String buildRoleLabel(final Format format) {
        String roles = "";

        // 处理 替代角色标志
        if ((format.n & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        }

        // 处理 补充角色标志
        if ((format.n & 4) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_supplementary));
        }

        // 处理 评论标志
        if ((format.n & 8) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_commentary));
        }

        // 处理 字幕相关标志
        if ((format.n & 0x440) != 0) {
            roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }

        return roles;
    }

    /**
     * 生成音频信道的字符串标签
     *
     * @param format 解析对象
     * @return 返回 音频信道的字符串标签
     */
    private String buildAudioChannelLabel(final Format format) {
        // Zero, negative or -1 channel counts give no label.
        if (format.H == -1 || format.H < 1) {
            return "";
        }
        final String audioChannel;
        // 6 and 7 both map to 5.1; 3, 4, 5 and anything above 8 fall to the generic surround
        // string.
        switch (format.H) {
            case 1:
                audioChannel = resources.getString(R.string.exo_track_mono);
                break;
            case 2:
                audioChannel = resources.getString(R.string.exo_track_stereo);
                break;
            case 6:
            case 7:
                audioChannel = resources.getString(R.string.exo_track_surround_5_point_1);
                break;
            case 8:
                audioChannel = resources.getString(R.string.exo_track_surround_7_point_1);
                break;
            default:
                audioChannel = resources.getString(R.string.exo_track_surround);
                break;
        }
        return audioChannel;
    }

    /**
     * 生成分辨率的字符串标签
     *
     * @param format 解析对象
     * @return 返回 分辨率的字符串标签
     */
    private String buildResolutionLabel(final Format format) {
        // Both dimensions must be known; a single -1 drops the whole label.
        return format.z == -1 || format.A == -1
                ? "" : resources.getString(R.string.exo_track_resolution, format.z, format.A);
    }

    /**
     * 生成比特的字符串标签
     *
     * @param format 解析对象
     * @return 返回 比特率的字符串标签
     */
    public final String buildBitrateLabel(final Format format) {
        // The value is divided by one million as a float, so 2,500,000 is passed to the format as
        // 2.5.
        return format.q == -1
                ? "" : resources.getString(R.string.exo_track_bitrate, format.q / 1000000f);
    }

    /**
     * 根据资源资源的字符串格式，拼接字符串
     *
     * @param items 拼接的字符串
     * @return 返回 拼接后的内容
     */
    public final String joinWithSeparator(final String... items) {
        // Items must not be null since length() is called on each. Empty items are skipped, the
        // first non-empty one is taken as is, and each later one is merged through exo_item_list
        // with the text so far; e.g. ("", "English", "Stereo") yields exo_item_list formatted with
        // "English" and "Stereo".
        String itemList = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(itemList)) {
                    itemList = item;
                } else {
                    itemList = resources.getString(R.string.exo_item_list, itemList, item);
                }
            }
        }
        return itemList;
    }
}
