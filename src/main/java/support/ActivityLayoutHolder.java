/*
 * Holds three views of the main activity's layout: the root, the content container, and a cloud
 * image. The constructor only stores them.
 */
package support;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_main that MainActivity keeps.
 */
public final class ActivityLayoutHolder {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final AppCompatImageView imgCloud;

    /**
     * Each view is stored as given, without any lookup or null check.
     */
    public ActivityLayoutHolder(ConstraintLayout root, ConstraintLayout content, AppCompatImageView imgCloud) {
        this.root = root;
        this.content = content;
        this.imgCloud = imgCloud;
    }
}
