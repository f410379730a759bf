/*
 * Reads an HEVC configuration record from a byte array into one buffer of NAL units, the NAL
 * length size and a codec string. parse makes two passes over the same arrays: the first only adds
 * up sizes so the buffer can be allocated once, and after data.B(startPosition) the second copies
 * each unit behind the four bytes from NalUnitUtil.a. An ArrayIndexOutOfBoundsException raised
 * while parsing is rethrown as a ParserException.
 */
package app.ui3;

import androidx.appcompat.app.x_2;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {

    /**
     * Either a one-element list holding the prefixed NAL buffer, or null when the record lists no
     * NAL units.
     */
    public final Object nalUnits;
    public final int nalUnitLengthSize;
    public final String codecs;

    public HevcConfig(Object initializationData, int nalUnitLengthSize, String codecs) {
        this.nalUnits = initializationData;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.codecs = codecs;
    }

    /**
     * 解析HEVC（H.265）编码的nal单元
     *
     * @param data 解析HEVC Nal格式的数据
     * @return 返回 HevcConfig
     * @throws ParserException 解析异常
     */
    public static HevcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            data.C(21);
            // Only the low two bits are kept, so nalUnitLengthSize ends up between 1 and 4.
            int lengthSizeMinusOne = data.r() & 0x03;
            int numberOfArrays = data.r();
            int nalUnitLength = 0;
            int startPosition = data.b;

            // 计算NAL单元长度
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                data.C(1);
                int nalUnitCount = data.w();
                for (int i = 0; i < nalUnitCount; i++) {
                    int length = data.w();
                    // Each unit needs its length plus the four prefix bytes: units of 10 and 20
                    // bytes give 38.
                    nalUnitLength += 4 + length;
                    data.C(length);
                }
            }
            data.B(startPosition);

            byte[] buffer = new byte[nalUnitLength];
            String codecs = null;
            int bufferPosition = 0;

            // 解析并填充NAL单元
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                int nalUnitType = data.r() & 0x7F;
                int numberOfNalUnits = data.w();
                for (int i = 0; i < numberOfNalUnits; i++) {
                    int nalUnitLengthOfArray = data.w();
                    System.arraycopy(NalUnitUtil.a, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.a, data.b, buffer, bufferPosition, nalUnitLengthOfArray);
                    // codecs comes only from unit 0 of a type-33 array, the last such array
                    // winning if there are several; it stays null when none appears.
                    if (nalUnitType == 33 && i == 0) {
                        ParsableNalUnitBitArray spsData = new ParsableNalUnitBitArray(buffer, bufferPosition, bufferPosition + nalUnitLengthOfArray);
                        codecs = x_2.q(spsData);
                    }
                    bufferPosition += nalUnitLengthOfArray;
                    data.C(nalUnitLengthOfArray);
                }
            }

            // 创建并返回HevcConfig
            List<byte[]> initializationData = nalUnitLength == 0 ? null : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw ParserException.a("Error parsing HEVC config", e);
        }
    }
}
