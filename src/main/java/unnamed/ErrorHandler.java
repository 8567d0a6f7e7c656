package unnamed;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ErrorHandler extends LockFreeLinkedListNode implements
    Function1<Throwable, Unit> {

  /**
   * Handles the given error, which may be null.
   */
  public abstract void handleError(@Nullable Throwable t);
}
