/*
 * Creates one closed-caption output track per supplied caption format and then hands timed caption
 * data to all of them together. createTracks fills the tracks array index for index with formats,
 * registering each track on the extractor output under a freshly generated id; consume passes the
 * payload and its timestamp to CeaUtil.a with that whole array. Entries of tracks stay null until
 * createTracks has run.
 */
package app.captions;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.CeaUtil;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class ClosedCaptionTracks {

    public final List<Format> formats;
    /**
     * Sized to formats.size() at construction so each slot pairs with the format at the same
     * index.
     */
    public final TrackOutput[] tracks;

    public ClosedCaptionTracks(final List<Format> formats) {
        this.formats = formats;
        this.tracks = new TrackOutput[formats.size()];
    }

    public final void createTracks(final ExtractorOutput output, final TsPayloadReader.TrackIdGenerator trackIdGenerator) {
        for (int index = 0; index < tracks.length; index++) {
            trackIdGenerator.generateNewId();
            // 3 为文本轨道类型
            final TrackOutput ccTrack = output.track(trackIdGenerator.getTrackId(), 3);
            final Format cc = formats.get(index);
            final String mimeType = cc.u;
            Assertions.c(
                    "application/cea-608".equals(mimeType)
                            || "application/cea-708".equals(mimeType),
                    "Invalid closed caption mime type provided: " + mimeType);
            // The format's own j value is kept when present; otherwise the generator's format id
            // is used.
            final String formatId = cc.j != null ? cc.j : trackIdGenerator.getFormatId();
            final Format.Builder builder = new Format.Builder();
            builder.a = formatId;
            builder.k = mimeType;
            builder.d = cc.m;
            builder.c = cc.l;
            builder.C = telrolio.detail.M;
            builder.m = cc.w;
            ccTrack.format(new Format(builder));
            tracks[index] = ccTrack;
        }
    }

    public final void consume(final long presentationTimeUs, final ParsableByteArray buffer) {
        CeaUtil.a(presentationTimeUs, buffer, tracks);
    }
}
