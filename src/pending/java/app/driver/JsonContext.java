package app.driver;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.io.ContentReference;

/**
 * Base class for JSON contexts that track the container type and
 * the index of the current entry.
 */
public abstract class JsonContext
{
    /*
    /**********************************************************
    /* Location/State information
    /**********************************************************
     */

    /**
     * Integer code for current type of container:
     * 0 for root, 1 for array, 2 for object.
     */
    protected int type;

    /**
     * Index of the currently processed entry; negative if none.
     */
    protected int index;

    /*
    /**********************************************************
    /* Instance construction
    /**********************************************************
     */

    public JsonContext() { }

    /**
     * Copies only type and index; any state a subclass adds must be copied by that subclass.
     */
    public JsonContext(JsonContext src) {
        type = src.type;
        index = src.index;
    }

    public JsonContext(int type, int index) {
        this.type = type;
        this.index = index;
    }

    /*
    /**********************************************************
    /* Accessors
    /**********************************************************
     */

    public abstract JsonContext getParent();

    /**
     * Accessor for "current" name, that is, name of Object that new
     * property belongs to.
     *
     * @return Current name, if any; `null` if not known or not applicable
     */
    public abstract String getCurrentName();

    /**
     * Accessor for the associated current value.
     *<p>
     * The default implementation does not provide any value storage
     * so this method will always return null
     */
    public Object getCurrentValue() { return null; }

    /**
     * Setter for the associated current value.
     * The default implementation does not provide any value storage so
     * calling this method has no effect.
     *
     * @param v Current value to set context to
     */
    public void setCurrentValue(Object v) { }

    /*
    /**********************************************************
    /* Introspection
    /**********************************************************
     */

    public final boolean isArray() { return type == 1; }
    public final boolean isRoot() { return type == 0; }
    public final boolean isObject() { return type == 2; }

    /**
     * Unknown type codes yield "?" instead of throwing.
     */
    public String typeName() {
        switch (type) {
            case 0:
                return "root";
            case 1:
                return "Array";
            case 2:
                return "Object";
            default:
                return "?";

        }
    }

    /**
     * One-based count of entries: index -1 (no entry yet) gives 0, and index 0 gives 1.
     */
    public final int getEntryNumber() {
        return index + 1;
    }

    /**
     * Current index, with negative values reported as 0.
     */
    public final int getCurrentIndex() {
        return (index < 0) ? 0 : index;
    }

    /**
     * Start location of this context; not available by default.
     */
    public JsonLocation getStartLocation(ContentReference srcRef) {
        // The base class keeps no position, so it always reports JsonLocation.NA.
        return JsonLocation.NA;
    }

    /*
    /**********************************************************
    /* Overridden standard methods
    /**********************************************************
     */

    @Override
    public String toString()
    {
        // Renders "/" for root, "[2]" for an array at index 2, and {"name"} or {?} for an object.
        StringBuilder sb = new StringBuilder(64);
        switch (type) {
            case 0: // ROOT
                sb.append("/");
                break;
            case 1: // ARRAY
                sb.append('[');
                // Uses getCurrentIndex, so an array with no entry yet renders as [0], not [-1].
                sb.append(getCurrentIndex());
                sb.append(']');
                break;
            // Any type code other than 0 and 1 lands here, including codes that typeName reports
            // as "?".
            default: // OBJECT
                sb.append('{');
                String currentName = getCurrentName();
                if (currentName != null) {
                    sb.append('"');
                    JsonEscapes.appendQuoted(sb, currentName);
                    sb.append('"');
                } else {
                    // A null current name renders as {?}, so the output is never an empty pair of
                    // braces.
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }
}
