package app.driver;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.io.CharacterEscapes;

/**
 * Writer settings for building a JsonFactory. A fresh config starts from the factory's default
 * root separator, while the copy constructor takes its values from an existing factory.
 */
public class JsonWriterConfig extends JsonWriterBuilder<JsonFactory, JsonWriterConfig> {
    /**
     * Character used for quoting JSON Strings.
     */
    public char quoteChar = '"';

    /**
     * Separator to use, if any, between root values.
     */
    public RootSeparator rootValueSeparator;

    public int maxNonEscapedChar;

    public CharacterEscapes characterEscapes;

    public JsonWriterConfig()
    {
        rootValueSeparator = JsonFactory.DEFAULT_ROOT_VALUE_SEPARATOR;
        // Stays 0 unless it is copied from a factory.
        maxNonEscapedChar = 0;
    }

    /**
     * Copies the writer settings of the given factory.
     */
    public JsonWriterConfig(JsonFactory f)
    {
        super(f);

        // quoteChar is not copied from the factory and keeps its double-quote default.
        characterEscapes = f.getCharacterEscapes();
        rootValueSeparator = f._rootValueSeparator;
        maxNonEscapedChar = f._maximumNonEscapedChar;
    }
}
