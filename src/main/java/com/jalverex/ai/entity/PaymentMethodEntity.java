/*
 * A payment choice built in code rather than parsed from an answer.
 */
package com.jalverex.ai.entity;

/**
 * A way to pay: icon a drawable, name a string resource.
 */
public class PaymentMethodEntity {

    private int id;
    private int icon;
    private int name;
    /**
     * The only mutable field, so a list can move its highlight by clearing it on one method and
     * setting it on another.
     */
    private boolean select;

    public PaymentMethodEntity(int id, int icon, int name, boolean select) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
