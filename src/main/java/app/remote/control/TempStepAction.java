package app.remote.control;

import a6.f0_2;

import b9.v_2;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import app.fenrivio.ir.RemoteIrController;

import java.util.ArrayList;

import s8.p_2;

/**
 * Coroutine body for a temperature step. It sends the step remote, then moves the stored
 * temperature by one and posts the state.
 */
public final class TempStepAction extends o8.h_2 implements p_2 {
    public Object L$0;
    public final ArrayList<String> list;
    public final RemoteState state;
    /**
     * Only 1 means up. Every other value, including 0 or -1, means down.
     */
    public final int step;
    public final RemoteViewModel this$0;

    public TempStepAction(RemoteViewModel remoteViewModel, RemoteState remoteState, ArrayList<String> arrayList, int i, m8.e_2 continuation) {
        super(continuation);
        this.this$0 = remoteViewModel;
        this.state = remoteState;
        this.list = arrayList;
        this.step = i;
    }

    @Override
    public final m8.e_2 k(Object obj, m8.e_2 continuation) {
        TempStepAction tempStepAction = new TempStepAction(this.this$0, this.state, this.list, this.step, continuation);
        tempStepAction.L$0 = obj;
        return tempStepAction;
    }

    @Override
    public final Object g(Object coroutineScope, Object continuation) {
        TempStepAction tempStepAction = (TempStepAction) k((v_2) coroutineScope, (m8.e_2) continuation);
        j8.j_2 unit = j8.j_2.a;
        tempStepAction.m(unit);
        return unit;
    }

    @Override
    public final Object m(Object obj) {
        f0_2.C(obj);
        v_2 coroutineScope = (v_2) this.L$0;
        RemoteViewModel remoteViewModel = this.this$0;
        RemoteState remoteState = this.state;
        ArrayList<String> arrayList = this.list;
        int i = this.step;
        Object result;
        try {
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, true, null, null, 6);
            remoteViewModel.irRepository.getClass();
            result = RemoteIrController.findTempStepRemote(remoteState, arrayList, i);
        } catch (Throwable th) {
            result = f0_2.h(th);
        }
        if (!(result instanceof j8.f_2)) {
            Remote remote = (Remote) result;
            // Mask 5 keeps the Remote, which may be null, with the flag false.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, remote, null, 5);
            // A step of 1 raises the temperature, anything else lowers it
            if (remote != null) {
                // Example: temp 24 with step 1 gives 25, and with step -1 gives 23. No range limit
                // is applied here.
                remoteState.setTemp(i == 1 ? remoteState.getTemp() + 1 : remoteState.getTemp() - 1);
            }
            // Posted even when remote is null, in which case the temperature is unchanged.
            remoteViewModel.stateEvents.f(remoteState);
        }
        Throwable error = j8.g_2.a(result);
        if (error != null) {
            // On this path no state is posted and the temperature keeps its old value.
            RemoteViewModel.postRemoteEvent$default(remoteViewModel, false, null, String.valueOf(error.getMessage()), 3);
        }
        return j8.j_2.a;
    }
}
