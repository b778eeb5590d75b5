/*
 * Supplies the two g31 callbacks for showing or hiding the view y of a j8, with kind picking how
 * target leads to it: through b8.b for kind 0, directly for kind 1, through t8.c_2 otherwise. b
 * makes y visible for kinds 0 and 1; c sets the end state, full alpha for kinds 0 and 1, or for
 * other kinds y hidden and its popup dismissed, and every kind then calls C.d(null) and clears C.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class DismissAnimationTask extends g31 {
  public final int kind;
  public final Object target;

  public DismissAnimationTask(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void b() {
    switch(kind){
      case 0:
        ((b8) target).b.y.setVisibility(0);
        return;
      case 1:
        {
          j8 obj = (j8) target;
          obj.y.setVisibility(0);
          if (obj.y.getParent() instanceof View) {
            View parent = (View) obj.y.getParent();
            WeakHashMap weakHashMap = p43.a;
            parent.requestApplyInsets();
          }
        }
        return;
      default:
    }
  }

  @Override
  public final void c() {
    switch(kind){
      case 0:
        {
          j8 obj = ((b8) target).b;
          obj.y.setAlpha(1.0f);
          obj.C.d(null);
          obj.C = null;
        }
        return;
      case 1:
        {
          j8 obj = (j8)target;
          obj.y.setAlpha(1.0f);
          obj.C.d(null);
          obj.C = null;
        }
        return;
      default:
        {
          j8 obj = (j8)((t8)target).c_2;
          // 8 is View.GONE, so y also gives up its layout space.
          obj.y.setVisibility(8);
          PopupWindow popupWindow = obj.z;
          if (popupWindow != null) {
            popupWindow.dismiss();
          } else if (obj.y.getParent() instanceof View) {
            View parent = (View) obj.y.getParent();
            WeakHashMap weakHashMap = p43.a;
            parent.requestApplyInsets();
          }
          obj.y.e();
          obj.C.d(null);
          obj.C = null;
          View view = obj.E;
          WeakHashMap weakHashMap2 = p43.a;
          view.requestApplyInsets();
        }
        return;
    }
  }
}
