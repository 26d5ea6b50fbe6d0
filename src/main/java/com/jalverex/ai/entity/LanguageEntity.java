/*
 * Describes one language entry with a code string, a type string, an int icon and a selection
 * flag. Two constructors exist, one with and one without the icon. toString returns the type
 * string, so list widgets display that text.
 */
package com.jalverex.ai.entity;

import androidx.annotation.NonNull;

public class LanguageEntity {

    private String language_code;
    private String language_type;
    private int language_icon;
    /**
     * No constructor sets this flag. It starts false and changes only through setIs_select, and it
     * is read back through isSelect.
     */
    private boolean is_select;

    /**
     * Leaves language_icon at 0, so code that shows an icon must allow for 0 when this constructor
     * was used.
     */
    public LanguageEntity(String language_code, String language_type) {
        this.language_code = language_code;
        this.language_type = language_type;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public int getLanguage_icon() {
        return language_icon;
    }

    public String getLanguage_type() {
        return language_type;
    }

    public boolean isSelect() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setLanguage_icon(int language_icon) {
        this.language_icon = language_icon;
    }

    public void setLanguage_type(String language_type) {
        this.language_type = language_type;
    }

    /**
     * Returns language_type as stored. For example, an entry built with a type of "English" prints
     * as English.
     */
    @NonNull
    @Override
    public String toString() {
        return language_type;
    }

    /**
     * Same as the two-argument constructor but also sets language_icon. is_select still starts
     * false.
     */
    public LanguageEntity(String language_code, String language_type, int language_icon) {
        this.language_code = language_code;
        this.language_type = language_type;
        this.language_icon = language_icon;
    }
}
