package com.taltato.feedback;

/**
 * Data binding variable ids of this module, as the data binding build generates them: the ids
 * the bindings' setVariable take (4 the hosting screen, 7 its view model).
 */
public class BR {
    public static final int host = 4;

    public static final int vm = 7;
}
