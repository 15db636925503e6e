package app.idphoto.task;

import h.m;
import h.t.b.a;
import h.t.c.k_2;

public final class CameraNoOpAction extends k_2 implements a<m> {
  public static final CameraNoOpAction INSTANCE = new CameraNoOpAction();

  public CameraNoOpAction() {
    super(0);
  }

  @Override
  public Object b() {
    return m.a;
  }
}
