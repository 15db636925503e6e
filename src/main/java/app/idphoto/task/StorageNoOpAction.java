/*
 * A shared Function0 that does nothing and returns Unit. It fills the action slot between granted
 * and denied in the storage permission request.
 */
package app.idphoto.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorageNoOpAction extends Lambda<Unit> implements Function0<Unit> {
  public static final StorageNoOpAction INSTANCE = new StorageNoOpAction();

  public StorageNoOpAction() {
    super(0);
  }

  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
