package unnamed;

import org.jetbrains.annotations.Nullable;

public abstract class ErrorHandler extends BaseSubscriber implements
    ErrorFunction<Throwable, KotlinUnit> {

  /**
   * Handles the given error, which may be null.
   */
  public abstract void handleError(@Nullable Throwable t);
}
