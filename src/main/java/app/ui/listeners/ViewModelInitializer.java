/*
 * Supplies a view model to a ComponentActivity as a zero-argument Kotlin function, resolved
 * through Koin. invoke delegates to createViewModel for every kind, and createViewModel picks the
 * class by kind: 7 resolves a LanguageViewModel and every other kind a RemoteViewModel. Each
 * resolve uses the activity's own ViewModelStore, default creation extras and Koin scope. The
 * instance is therefore held by that store rather than by this object.
 */
package app.ui.listeners;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.remote.control.RemoteViewModel;

import com.lanvatro.fenrivio.model.language.LanguageViewModel;

import kotlin.jvm.functions.Function0;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * Only the value 7 changes the result; 0 to 6 and any other value, including negatives, give a
     * RemoteViewModel.
     */
    public final int kind;
    /**
     * The activity whose store, extras and Koin scope every resolve uses.
     */
    public final ComponentActivity owner;

    public ViewModelInitializer(ComponentActivity componentActivity, int i) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.kind = i;
        this.owner = componentActivity;
    }

    /**
     * Returns the resolved view model for kind; the declared type is the ViewModel base, so a
     * caller needing the concrete class must cast.
     */
    public final ViewModel createViewModel() {
        int i = this.kind;
        ComponentActivity componentActivity = this.owner;
        switch (i) {
            case 0: {
                // Taking the store from the activity ties the instance to it, so a later unkeyed
                // resolve of the same class through that store can return the stored instance, as
                // ViewModelProvider does.
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                // The Koin scope bound to this activity supplies the view model's constructor
                // dependencies.
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The nulls leave the key, qualifier and parameters unset, so the default Koin
                // definition for the class is used.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 1: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 2: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 3: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 4: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 5: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 6: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            case 7: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The only branch that resolves LanguageViewModel.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LanguageViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
            default: {
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RemoteViewModel.class), viewModelStore, null, extras, null, scope, null);
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every case, including the default, calls createViewModel, so kind only matters inside
        // that method.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
