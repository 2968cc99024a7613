/*
 * Adapts a one-argument Kotlin function to an androidx Observer, so each onChanged call hands the
 * new value straight to the function. Every kind behaves the same in every method, and no branch
 * depends on the stored kind. Equality and hashing follow the wrapped function, so two wrappers
 * around one function count as the same observer in any hash-based collection.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverCallback implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 function;

    /**
     * Every branch assigns the same field, so any kind, including negative values, builds the same
     * wrapper.
     */
    public ObserverCallback(Function1 function1, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.function = function1;
                break;
            case 2:
                this.function = function1;
                break;
            case 3:
                this.function = function1;
                break;
            case 4:
                this.function = function1;
                break;
            default:
                this.function = function1;
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        // Anything that is not both an Observer and a FunctionAdapter is unequal. Otherwise the
        // result is whether the wrapped functions are equal, and areEqual treats two nulls as
        // equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                if (!Intrinsics.areEqual(function1, ((ObserverCallback) obj).function)) {
                    z = false;
                }
                return z;
            case 1:
                if (!Intrinsics.areEqual(function1, ((ObserverCallback) obj).function)) {
                    z = false;
                }
                return z;
            case 2:
                if (!Intrinsics.areEqual(function1, ((ObserverCallback) obj).function)) {
                    z = false;
                }
                return z;
            case 3:
                if (!Intrinsics.areEqual(function1, ((ObserverCallback) obj).function)) {
                    z = false;
                }
                return z;
            default:
                if (!Intrinsics.areEqual(function1, ((ObserverCallback) obj).function)) {
                    z = false;
                }
                return z;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode;
        switch (this.kind) {
            case 0:
                // Hashes the wrapped function to match equals, so equal wrappers hash alike; a
                // null function throws NullPointerException here.
                hashCode = this.function.hashCode();
                break;
            case 1:
                hashCode = this.function.hashCode();
                break;
            case 2:
                hashCode = this.function.hashCode();
                break;
            case 3:
                hashCode = this.function.hashCode();
                break;
            default:
                hashCode = this.function.hashCode();
                break;
        }
        return hashCode;
    }

    /**
     * The wrapped function, which equals and hashCode compare.
     */
    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        switch (this.kind) {
            case 0:
                // The value is passed unchanged, including null, and whatever the function returns
                // is discarded.
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
