package app.model;

import androidx.annotation.NonNull;

/**
 * A model known by its path; NamedModel passes the path up unchanged.
 */
public abstract class AbstractModel {
    @NonNull
    public final String path;

    protected AbstractModel(@NonNull String path) {
        this.path = path;
    }
}
