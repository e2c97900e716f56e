/*
 * Pairs a metric name with a type whose value picks a one-character prefix from prefixes, giving
 * keys such as "!_login" for typeOne; the type must lie in 0 to 4, or the array lookup throws.
 */
package com.zaltenex.metrics.event;

public class ValueObj {

    public static final int typeOne =1;
    public static final int typeTwo =2;
    public static final int typeThree =3;
    public static final int typeFour =4;

    private int type;
    private String name;

    private String[] prefixes = new String[]{"", "!", "@", "#", "$"};

    public ValueObj(int type, String name) {
        this.type = type;
        this.name = name;
    }

    private String getPrefix() {
        return prefixes[type];
    }

    public String getKey() {
        return getPrefix() + "_" + name;
    }

    public int getType() {
        return type;
    }

    public String format(String... args) {
        // placeholders are filled in a copy so the shared template stays reusable
        String key = name;
        if (args != null) {
            int i = 0;
            for (String arg : args) {
                // Placeholders are filled in order, so format("a","b") on a typeOne "x.{1}.{2}"
                // gives "!_x.a.b"; placeholders without an argument stay literal.
                key = key.replace("{" + ++i + "}", arg);
            }
        }
        return getPrefix() + "_" + key;
    }
}
