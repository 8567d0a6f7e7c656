/*
 * Holds a View that may be null and runs an action only when one is present.
 */
package unnamed;

import android.view.View;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * 可能为空的视图（java.util.Optional）
 */
public final class OptionalWrapper {
    private final Optional<View> view;

    private OptionalWrapper(Optional<View> view) {
        this.view = view;
    }

    public static OptionalWrapper ofNullable(View view) {
        // A null view becomes an empty Optional, so later ifPresent calls do nothing.
        return new OptionalWrapper(Optional.ofNullable(view));
    }

    public void ifPresent(Consumer<View> action) {
        view.ifPresent(action);
    }
}
