package app.promo;

import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.CoolTabsFragment;

import he.H_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui2.y4_2;

import Qd.i_2;

import Jd.p_2;

/**
 * Coroutine body with two arguments that runs r() on whatever y4_2.b returns for the captured
 * fragment.
 */
public final class CoolTabsLoadContinuation extends i_2 implements Function2 {
  public final CoolTabsFragment fragment;

  public CoolTabsLoadContinuation(CoolTabsFragment coolTabsFragment, Od.a_2 continuation) {
    super(2, continuation);
    this.fragment = coolTabsFragment;
  }
  /**
   * Returns a new instance bound to the same fragment, so the captured fragment is reused on every
   * run.
   */
  public final Od.a_2 create(Object obj, Od.a_2 continuation) {
    return new CoolTabsLoadContinuation(this.fragment, continuation);
  }
  public final Object invoke(Object obj, Object obj2) {
    return ((CoolTabsLoadContinuation) create((H_2) obj, (Od.a_2) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }
  /**
   * Finishes in one step without suspending; p_2.b is called on the incoming result first, then
   * r() runs.
   */
  public final Object invokeSuspend(Object obj) {
    Pd.a_2 coroutineSuspended = Pd.a_2.COROUTINE_SUSPENDED;
    p_2.b(obj);
    CoolTabsFragment coolTabsFragment = fragment;
    y4_2.b(coolTabsFragment).r();
    return Unit.INSTANCE;
  }
}
