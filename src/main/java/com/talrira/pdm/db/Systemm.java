package com.talrira.pdm.db;

/**
 * A row of the disease-system, disease and investigation-category lists. number is the article
 * count, or the category id in systemList; type is the article type where the query reads it.
 */
public final class Systemm {
    private final String name;
    private final String number;
    private final String id;
    private final String type;

    public Systemm(String name, String number, String id) {
        this(name, number, id, null);
    }

    public Systemm(String name, String number, String id, String type) {
        this.name = name;
        this.number = number;
        this.id = id;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }
}
