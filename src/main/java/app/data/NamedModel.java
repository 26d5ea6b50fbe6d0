/*
 * Marked model whose constructor hands its non-null path unchanged to AbstractModel.
 */
package app.data;

import androidx.annotation.NonNull;

import app.model.AbstractModel;

import app.meta.MarkerAnnotation;

@MarkerAnnotation
public class NamedModel extends AbstractModel {

    @MarkerAnnotation
    public NamedModel(@NonNull String path) {
        super(path);
    }

}
