/*
 * Renders a one-dimensional barcode into a BitMatrix. Subclasses turn the contents into a boolean
 * module pattern through encodeToPattern. encode stretches that pattern by a whole-number factor,
 * centres it, and paints each true module as a full-height bar. The quiet zone comes from
 * getDefaultMargin unless the MARGIN hint overrides it.
 */
package app.barcode.writer.linear;

import app.client.core.Strings;
import app.lib.barcode.BarcodeFormat;
import app.lib.barcode.EncodeHintType;
import app.lib.barcode.Writer;
import app.lib.barcode.WriterException;
import app.lib.barcode.common.BitMatrix;

import java.util.Map;

public abstract class LinearBarcodeWriter implements Writer {
    // Writes alternating runs of values starting at offset; returns the number of cells written.
    public static int fillBooleanRuns(boolean[] output, int offset, int[] runs, boolean initialValue) {
        int totalLength = 0;
        boolean value = initialValue;

        for (int run : runs) {
            for (int x = 0; x < run; ++x) output[offset++] = value;

            totalLength += run;
            value = !value;
        }

        return totalLength;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) throw new IllegalArgumentException(Strings.decode(""));
        if (width < 0 || height < 0) throw new IllegalArgumentException(Strings.decode("") + width + 'x' + height);

        int quietZone = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint value is parsed from its string form, so a non-numeric value throws
            // NumberFormatException.
            quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeToPattern(contents);
        int patternWidth = code.length;

        // Widening to at least pattern plus margin keeps multiple at 1 or more.
        int outputWidth = Math.max(width, patternWidth + quietZone);
        int outputHeight = Math.max(1, height);
        // Example: pattern 95, margin 10, width 300 gives multiple 300/105 = 2 and leftPadding
        // (300-190)/2 = 55.
        int multiple = outputWidth / (patternWidth + quietZone);

        int leftPadding = (outputWidth - patternWidth * multiple) / 2;

        BitMatrix bitMatrix = new BitMatrix(outputWidth, outputHeight);
        int x = leftPadding;
        for (int i = 0; i < patternWidth; ++i, x += multiple) {
            if (code[i]) bitMatrix.setRegion(x, 0, multiple, outputHeight);
        }

        return bitMatrix;
    }

    public abstract boolean[] encodeToPattern(String contents);

    public int getDefaultMargin() {
        return 0xa;
    }
}
