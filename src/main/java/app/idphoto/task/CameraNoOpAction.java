/*
 * A shared Function0 that does nothing and returns Unit. It fills the action slot between granted
 * and denied in the camera permission request.
 */
package app.idphoto.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraNoOpAction extends Lambda<Unit> implements Function0<Unit> {
  public static final CameraNoOpAction INSTANCE = new CameraNoOpAction();

  public CameraNoOpAction() {
    super(0);
  }

  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
