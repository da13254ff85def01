package f.e.b.c.e.a;

import org.json.JSONObject;

/**
 * Holds a JSON object together with the values it belongs to.
 */

public final class dy0 {

    public static final ed<dy0> d = new cy0();

    public final hy0 a;
    public final JSONObject b;
    public final xj c;

    /**
     * Stores the three values as given; none of them is checked for null.
     */
    public dy0(hy0 header, JSONObject json, xj payloadSource) {
        this.a = header;
        this.b = json;
        this.c = payloadSource;

    }
}
