/*
 * Carries the arguments of one SettingsFragment click so that SingleClickAspectJ can call
 * SettingsFragment.handleClick when it proceeds. The state array must hold, in order, the
 * fragment, the clicked SuperTextView and the join point, as onClick builds it; run ignores its
 * own args and returns null.
 */
package com.zenretro.fuqi.fragment.other;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure invoked by the aspect to run the original click handling
public class SettingsFragment$AjcClosure1 extends AroundClosure {
    public SettingsFragment$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // The casts throw ClassCastException if the state is not in the order onClick builds it.
        Object[] closureState = this.state;
        SettingsFragment.handleClick((SettingsFragment) closureState[0], (SuperTextView) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
