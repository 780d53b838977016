/*
 * Privileged action that ReflectiveLazyValue runs through AccessController.doPrivileged, calling
 * setAccessible(true) on a method or constructor before invoking it.
 */
package com2;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

/**
 * Make an AccessibleObject accessible.
 */
class MakeAccessibleAction implements PrivilegedAction<Void> {

    final AccessibleObject target;
    final ReflectiveLazyValue owner;

    MakeAccessibleAction(ReflectiveLazyValue owner, AccessibleObject target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public Void run() {
        target.setAccessible(true);
        return null;
    }
}
