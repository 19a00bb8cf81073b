/*
 * Reports a measurement parse failure with the input text and the index where it failed. When
 * built from a cause alone, data stays null and position stays 0.
 */
package javax.measure.format;

import javax.measure.MeasurementException;

public class ParserException extends MeasurementException {
    private static final long serialVersionUID = -3179553925611520368L;
    private CharSequence data;
    private int position;

    public ParserException(String message, CharSequence data, int position) {
        super(message);
        this.data = data;
        this.position = position;
    }

    public ParserException(CharSequence data, int position) {
        this("Parse Error", data, position);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }

    /**
     * Index into the parsed text; it is not range-checked against the text's length.
     */
    public int getPosition() {
        return this.position;
    }

    public String getParsedString() {
        CharSequence charSequence = this.data;
        return charSequence == null ? null : charSequence.toString();
    }
}
