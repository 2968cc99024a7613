package app.remote.control;

import a6.f0_2;

import b9.v_2;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import s8.p_2;

/**
 * Coroutine body behind a power press. It looks up the power remote for the given state and list,
 * then reports the outcome through remoteEvents and stateEvents.
 */
public final class PowerToggleAction extends o8.h_2 implements p_2 {
    public Object L$0;
    public final ArrayList<String> list;
    public final RemoteState state;
    public final RemoteViewModel this$0;

    public PowerToggleAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<String> list, m8.e_2 continuation) {
        super(continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = list;
    }

    @Override
    public final m8.e_2 k(Object obj, m8.e_2 continuation) {
        // Each run gets a fresh instance bound to the new continuation, with the scope object kept
        // in L$0.
        PowerToggleAction powerToggleAction = new PowerToggleAction(this.this$0, this.state, this.list, continuation);
        powerToggleAction.L$0 = obj;
        return powerToggleAction;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        PowerToggleAction powerToggleAction = (PowerToggleAction) k((v_2) coroutineScope, (m8.e_2) continuation);
        j8.j_2 unit = j8.j_2.a;
        powerToggleAction.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f0_2.C(obj);
        v_2 coroutineScope = (v_2) this.L$0;
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<String> arrayList = this.list;
        Object result;
        try {
            // Mask 6 keeps only the flag, so this first event carries true and no remote or
            // message. Every later event in this body carries false.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findPowerRemote(remoteState, arrayList);
        } catch (Throwable th) {
            // Anything thrown inside the try, including by the first post, lands here instead of
            // leaving the body.
            result = f0_2.h(th);
        }
        if (!(result instanceof j8.f_2)) {
            // Runs only when nothing was thrown, so a failed lookup leaves the stored power state
            // as it was.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, (Remote) result, null, 5);
            // Flip the stored power state after a successful send
            if (a9.g_2.m0(remoteState.getState(), "remote_off", false)) {
                remoteState.setState("remote_on");
            } else {
                remoteState.setState("remote_off");
            }
            // The same RemoteState instance that was just mutated is posted, not a copy.
            remoteViewModel.stateEvents.f(remoteState);
        }
        Throwable error = j8.g_2.a(result);
        if (error != null) {
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return j8.j_2.a;
    }
}
