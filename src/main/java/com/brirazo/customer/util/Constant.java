package com.brirazo.customer.util;

public class Constant {

    /**
     * No trailing slash, because paths are appended directly, as in BASE_URL + "/whatsapp".
     */
    public static final String BASE_URL = "https://store.example.com";
    public static final String noAppAvailable = "No app available to open this link";
    // Links that open in outside apps: payment, phone, mail and chat.
    public static final String INTENT_DOMAINS = "[\"upi:\",\"tel:\",\"mailto:\",\"wa.me\",\"whatsapp\"]";
}
