/*
 * Holds the infrared remote state for its observers. Six LiveData channels carry status, list,
 * device-name, remote, command and state results, and a RemoteIrController handles asset reading
 * and transmission. runCommand starts a coroutine action in viewModelScope that reports back
 * through remoteEvents. The post*$default helpers build each result object from a bitmask of
 * defaulted arguments. The send methods turn text patterns into int arrays and pass them, with a
 * carrier frequency, to the controller's irManager only when an emitter is present.
 */
package app.remote.control;

import kotlin.text.CharsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.fenrivio.ir.RemoteIrController;

import com.lanvatro.fenrivio.model.Remote;
import com.lanvatro.fenrivio.model.RemoteState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteViewModel extends ViewModel {
    /**
     * Every channel here is written with postValue, so posts may come from any thread. If several
     * land before the main thread runs, observers see only the last.
     */
    public final MutableLiveData commandEvents;
    public final MutableLiveData deviceNameEvents;
    public final MutableLiveData listEvents;
    /**
     * Every transmit in this class goes through this controller's irManager, and only after
     * hasIrEmitter returns true.
     */
    public final RemoteIrController irRepository;

    public final MutableLiveData remoteEvents;
    public final MutableLiveData statusEvents;
    public final MutableLiveData stateEvents;

    public RemoteViewModel(RemoteIrController remoteIrController) {
        this.irRepository = remoteIrController;
        this.deviceNameEvents = new MutableLiveData();
        this.commandEvents = new MutableLiveData();
        this.remoteEvents = new MutableLiveData();
        this.statusEvents = new MutableLiveData();
        this.listEvents = new MutableLiveData();
        this.stateEvents = new MutableLiveData();
    }

    /**
     * Bit 1 of i resets z to false, bit 2 nulls list and bit 4 nulls str. StatusEvent takes its
     * arguments as (str, list, z), the reverse of this method's order.
     */
    public static void postStatusEvent$default(RemoteViewModel remoteViewModel, boolean z, List list, String str, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            list = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        remoteViewModel.getClass();
        StatusEvent statusEvent = new StatusEvent(str, list, z);
        remoteViewModel.statusEvents.postValue(statusEvent);
    }

    /**
     * Same mask scheme; the IrCodeResult is built as (z, arrayList, str) and goes to listEvents.
     */
    public static void postListEvent$default(RemoteViewModel remoteViewModel, boolean z, ArrayList arrayList, String str, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            arrayList = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        remoteViewModel.getClass();
        IrCodeResult listEvent = new IrCodeResult(z, arrayList, str);
        remoteViewModel.listEvents.postValue(listEvent);
    }

    /**
     * Same mask scheme; DeviceNamesResult takes the message first and the flag last.
     */
    public static void postDeviceNamesEvent$default(RemoteViewModel remoteViewModel, boolean z, List list, String str, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            list = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        remoteViewModel.getClass();
        DeviceNamesResult deviceNamesResult = new DeviceNamesResult(str, list, z);
        remoteViewModel.deviceNameEvents.postValue(deviceNamesResult);
    }

    /**
     * The remote starts null and is kept only when bit 2 is clear. The actions use mask 6 for
     * loading (true, nothing else), 5 for a result (false plus remote) and 3 for an error (false
     * plus message).
     */
    public static void postRemoteEvent$default(RemoteViewModel remoteViewModel, boolean z, Remote remote, String str, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        Remote remote2 = null;
        if ((i & 2) == 0) {
            remote2 = remote;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        remoteViewModel.getClass();
        RemoteResult remoteEvent = new RemoteResult(z, remote2, str);
        remoteViewModel.remoteEvents.postValue(remoteEvent);
    }

    /**
     * Results from this helper land on commandEvents as a ModelNamesResult, not on listEvents.
     */
    public static void postCommandEvent$default(RemoteViewModel remoteViewModel, boolean z, ArrayList arrayList, String str, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            arrayList = null;
        }
        if ((i & 4) != 0) {
            str = null;
        }
        remoteViewModel.getClass();
        ModelNamesResult commandEvent = new ModelNamesResult(z, arrayList, str);
        remoteViewModel.commandEvents.postValue(commandEvent);
    }

    /**
     * Only remoteState is null-checked; the list is passed on as given. The action runs in
     * viewModelScope, so it is cancelled when this ViewModel is cleared, and its outcome arrives
     * on remoteEvents rather than as a return value.
     */
    public final void runCommand(RemoteState remoteState, ArrayList<Remote> arrayList) {
        Intrinsics.checkNotNullParameter(remoteState, "remoteState");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCommandAction(this, remoteState, arrayList, null));
    }

    /**
     * JSONObject.getString throws JSONException when command is not a key, and this method lets it
     * reach the caller.
     */
    public final String readCommand(String command, JSONObject jsonObj) throws JSONException {
        Intrinsics.checkNotNullParameter(command, "command");
        this.irRepository.getClass();
        String string = jsonObj.getString(command);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns null when the asset is missing, is not a JSON array or lacks the device entry. Those
     * failures are printed, not thrown, but exceptions from readAssetText other than JSONException
     * propagate.
     */
    public final JSONObject loadBrandRemote(String brand, int deviceId) {
        RemoteIrController remoteIrController = this.irRepository;
        Intrinsics.checkNotNullParameter(brand, "brand");
        JSONArray json = null;
        try {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // The asset name is the brand lowercased with the default locale, so "Brand" reads
            // remotes/ac/brand.
            String lowerCase = brand.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String str = "remotes/ac/" + lowerCase;
            String assetText = remoteIrController.readAssetText(str);
            json = assetText == null ? null : new JSONArray(assetText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject object;
        if (json != null) {
            remoteIrController.getClass();
            try {
                // deviceId is both the array index and the key inside that element, so deviceId 2
                // needs a third element shaped like {"2": {...}}. A missing index or key lands in
                // the catch.
                object = json.getJSONObject(deviceId).getJSONObject(String.valueOf(deviceId));
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
        } else {
            String text = "null";
            // A missing or unparsable asset only prints "null" to standard output.
            System.out.println((Object) text);
            object = null;
        }
        return object;
    }

    /**
     * Parses str as comma-separated integers and transmits them at carrier frequency i. Parse and
     * transmit exceptions are logged under the tag "Exception" instead of thrown.
     */
    public final void sendPattern(String str, int i) {
        RemoteIrController remoteIrController = this.irRepository;
        Intrinsics.checkNotNullParameter(str, "pattern");
        String TAG = "Exception";

        try {
            // Spaces are removed first, so "9000, 4500" parses like "9000,4500".
            CharSequence stripped = StringsKt.replace(str, " ", "", false);

            Object separator = Pattern.compile(",");
            Intrinsics.checkNotNullExpressionValue(separator, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            // The loop below splits like String.split with limit 0: each comma ends a piece, and
            // trailing empty pieces are dropped afterwards.
            Matcher matcher = ((Pattern) separator).matcher(stripped);
            List trimmed = CollectionsKt.emptyList();

            List list = null;
            if (!matcher.find()) {

                // With no comma the whole string is one entry. An empty str gives [""], which the
                // trim below reduces to an empty pattern.
                list = CollectionsKt.listOf(stripped.toString());
            } else {
                ArrayList arrayList = new ArrayList(10);

                int end = 0;
                do {
                    arrayList.add(stripped.subSequence(end, matcher.start()).toString());
                    end = matcher.end();
                } while (matcher.find());
                arrayList.add(stripped.subSequence(end, stripped.length()).toString());
                list = arrayList;
            }

            // Drop trailing empty entries
            if (!list.isEmpty()) {
                ListIterator listIterator = list.listIterator(list.size());
                while (listIterator.hasPrevious()) {
                    if(!((String) listIterator.previous()).isEmpty()){
                        // After previous() returns index k, nextIndex() is k, so entries 0 to k
                        // are kept: "9000,4500,560," splits into four pieces and keeps three.
                        trimmed = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                        break;
                    }
                }
            }

            String array_pattern [] = (String[]) ((Collection) trimmed).toArray(new String[0]);
            int[] irac_pattern = new int[array_pattern.length];
            for (int i_1 = 0 ; i_1 < array_pattern.length;i_1++){
                // An empty middle entry, as in "1,,2", throws NumberFormatException here, and
                // nothing is transmitted.
                irac_pattern[i_1] = Integer.parseInt(array_pattern[i_1]);
            }

            if (remoteIrController.hasIrEmitter()) {
                if (remoteIrController.irManager != null) {
                    remoteIrController.irManager.transmit(i, irac_pattern);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
            String exceptionMessage = e.getMessage();
            // A null message makes this check throw from inside the catch, so that exception
            // reaches the caller instead of being logged.
            Intrinsics.checkNotNull(exceptionMessage);
            Log.e(TAG,exceptionMessage);
        }

    }
    /**
     * With a "raw" key in strTemp, tempPattern is a comma list of durations sent at 38000 Hz.
     * Otherwise it is either a space-separated hex code starting with "0000", rewritten as
     * "frequency,count,...", or already such a decimal list, and its counts are converted from
     * carrier cycles to microseconds.
     */
    public final void sendRawPattern(String tempPattern, JSONObject strTemp) {
        Intrinsics.checkNotNullParameter(tempPattern, "tempPattern");
        RemoteIrController remoteIrController = this.irRepository;
        String RAW_HEADER = "0000";

        remoteIrController.getClass();
        String tempPatternLocal = tempPattern;

        if (strTemp.has("raw")) {
            try {
                tempPatternLocal = StringsKt.replace(tempPatternLocal, " ", "", false);
                tempPatternLocal = StringsKt.replace(tempPatternLocal, "\"", "", false);

                String[] delimiters = {","};

                // This split keeps trailing empty pieces, so "100,200," fails on the final "" and
                // the printed exception means nothing is sent.
                List split = StringsKt.split(tempPatternLocal, delimiters, false, 0);
                int[] pulses = new int[split.size()];
                for (int i_1 = 0;i_1 < split.size();i_1++) {
                    pulses[i_1] = Integer.parseInt((String) split.get(i_1));
                }
                if (remoteIrController.hasIrEmitter()) {
                    if (remoteIrController.irManager != null) {
                        remoteIrController.irManager.transmit(38000, pulses);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Hex code: rewrite it as a comma list of frequency and pulse counts
            if (tempPatternLocal.startsWith(RAW_HEADER)){

                // Words are split on single spaces, so a double space creates an empty word, which
                // fails the hex parse unless it trails.
                Object separator = Pattern.compile(" ");
                Intrinsics.checkNotNullExpressionValue(separator, "compile(...)");
                StringsKt.requireNonNegativeLimit(0);
                Matcher matcher = ((Pattern) separator).matcher(tempPatternLocal);
                List trimmed = CollectionsKt.emptyList();

                List list = null;
                if (!matcher.find()) {

                    list = CollectionsKt.listOf(tempPatternLocal.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);

                    int end = 0;
                    do {
                        arrayList.add(tempPatternLocal.subSequence(end, matcher.start()).toString());
                        end = matcher.end();
                    } while (matcher.find());
                    arrayList.add(tempPatternLocal.subSequence(end, tempPatternLocal.length()).toString());
                    list = arrayList;
                }

                // Drop trailing empty entries
                if (!list.isEmpty()) {
                    ListIterator listIterator = list.listIterator(list.size());
                    while (listIterator.hasPrevious()) {
                        if(!((String) listIterator.previous()).isEmpty()){
                            trimmed = CollectionsKt.take(list, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }

                String[] elements = (String[]) ((Collection) trimmed).toArray(new String[0]);
                StringBuilder sbuilder = new StringBuilder();
                // Word 1 is the frequency word, words 2 and 3 are skipped, and counts start at
                // word 4. Fewer than two words throws ArrayIndexOutOfBoundsException, which
                // nothing in this branch catches.
                String frequencyHex = elements[1];
                CharsKt.checkRadix(16);

                double i_total = Integer.parseInt(frequencyHex, 16);
                Double.isNaN(i_total);
                Double.isNaN(i_total);
                Double.isNaN(i_total);
                Double.isNaN(i_total);
                // The frequency is truncated: word 006D = 109 gives 1000000 / 26.295814 =
                // 38028.87, appended as 38028.
                double i_total_result = 1000000.0d / (i_total * 0.241246d);
                sbuilder.append(String.valueOf((int) i_total_result));
                sbuilder.append(",");
                int length = elements.length;
                // Each word from index 4 on is appended as its decimal value, so "0000 006D 0000
                // 0022 0157 00AB" becomes "38028,343,171".
                for (int i2 = 4; i2 < length; i2++) {
                    String hex = elements[i2];
                    CharsKt.checkRadix(16);

                    i_total_result = Integer.parseInt(hex, 16);
                    sbuilder.append(String.valueOf((int) i_total_result));
                    sbuilder.append(",");
                }
                String string = sbuilder.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // Dropping the loop's last comma keeps the split below from producing an empty
                // final entry.
                tempPatternLocal = StringsKt.removeSuffix(string, ",");
            }

            // Entry 0 is the carrier frequency and the rest are counts. Spaces are not stripped on
            // this path, so an entry like " 171" throws NumberFormatException to the caller.
            List values = StringsKt.split(tempPatternLocal, new String[]{","}, false, 0);
            ArrayList durations = new ArrayList();
            for (int i3 = 0; i3 < values.size(); i3++) {
                if (i3 != 0) {
                    durations.add(values.get(i3));
                }
            }
            int parseInt = Integer.parseInt((String) values.get(0));
            Object[] array = durations.toArray(new String[0]);

            String[] durationStrings = (String[]) array;
            int[] counts = new int[durationStrings.length];

            int length_3 = durationStrings.length;
            for (int i4 = 0; i4 < length_3; i4++) {
                counts[i4] = Integer.parseInt(durationStrings[i4]);
            }

            // Scale the counts by the carrier period
            int[] scaled = new int[counts.length];
            // Each count lasts 1000000 / 38029 = 26.296 us, so 343 is sent as 9019 (rounded). A
            // frequency of 0 throws ArithmeticException.
            for (int i6 = 0; i6 < counts.length; i6++) {
                // Rounds count * 1000000 / frequency in long arithmetic, so the product does not
                // overflow int. With frequency 38028, 343 becomes (343000000 + 19014) / 38028 =
                // 9020.
                scaled[i6] = (int) ((counts[i6] * 1000000L + parseInt / 2) / parseInt);
            }

            int length_2 = counts.length;
            for (int i7 = 0; i7 < length_2; i7++) {
                String value = String.valueOf(scaled[i7]);
                value.getClass();
            }
            // When there is no emitter or no irManager, the scaled pattern is dropped without
            // notice.
            if (remoteIrController.hasIrEmitter()) {
                if (remoteIrController.irManager != null) {
                    remoteIrController.irManager.transmit(parseInt, scaled);
                }
            }
        }
    }
}
