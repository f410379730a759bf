package com.taltato.telrolio.equalizer;

import static com.taltato.ear.EarbudPages.linkedHome;
import static com.taltato.ear.EarbudPages.opened;
import static com.taltato.ear.EarbudPages.tap;
import static com.taltato.ear.EarbudPages.unlink;
import static com.taltato.ear.EarbudPages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.control.binding.HomeScreenBinding;
import app.device3.DeviceCache;
import app.data.DatabaseRegistry;
import app.home2.HomeFragment;
import com.taltato.control.R;
import com.taltato.control.device.DrawerActivity;
import com.taltato.core.entity.EQEntity;
import com.taltato.database.entity.ProfileId;
import com.taltato.telrolio.equalizer.activity.BaseSylanoActivity;
import earbud.Earbud;
import equalizer.advanced.AdvancedEqualizerFragment;
import equalizer.viewmodel.AdvanceEqViewModel;
import equalizer.viewmodel.EqualizerStateViewModel;
import equalizer.advanced.NameLengthValidator;
import equalizer.advanced.ProfileNameSaver;
import dialogs.InputDialogState;
import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: the advanced equalizer of the ear stick, reached from home, keeps up to 20 named profiles and sends the chosen one's bands. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedProfileTest {

    private final Earbud earbud = new Earbud("2C:BE:EB:10:20:60", "Ear (stick)");

    @After
    public void defaults() {
        unlink(earbud);
        DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address)
                .forEach(p -> DatabaseRegistry.INSTANCE.getWidgetDao().delete(new ProfileId(p.getId())));
    }

    @Test
    public void twentyProfilesAtMostAndTheChosenOnesBandsGoToTheEarbud() throws Exception {
        // Firmware 1.0.1.80 and later has the advanced equalizer; the earbud reports it on.
        earbud.firmware = new int[] {1, 0, 1, 95};
        earbud.eqMode = 1;
        DrawerActivity home = linkedHome(earbud, "1016DD");
        waitFor(() -> DeviceCache.INSTANCE.getDeviceByMac(earbud.address).isSupportAdvanceEQ());
        HomeFragment page = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        tap(((HomeScreenBinding) page.getBinding()).mboundView7);
        BaseSylanoActivity equalizer = opened(home, BaseSylanoActivity.class);
        AdvancedEqualizerFragment advanced = (AdvancedEqualizerFragment) equalizer.getPageFragments().get(1);
        waitFor(() -> advanced.isAdded() && !advanced.viewModel.getProfileList().isEmpty());
        AdvanceEqViewModel model = advanced.viewModel;
        // Up to 20 profiles; the 21st is refused.
        boolean[] full = {false};
        for (int i = model.getProfileList().size(); i < 21; i++) {
            model.addProfileAndSelect("P" + i, new EQEntity(0, 0f), false, () -> { full[0] = true; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        }
        assertTrue(full[0]);
        assertEquals(20, model.getProfileList().size());
        assertEquals(20, DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address).size());

        // Rename; the name has 16 characters at most.
        EqualizerStateViewModel profile = model.getProfileList().get(3);
        InputDialogState state = new InputDialogState();
        state.inputText.set("Rock");
        new ProfileNameSaver(profile, advanced).invoke(state);
        assertTrue(DatabaseRegistry.INSTANCE.getWidgetDao().getByUser(earbud.address).stream().anyMatch(p -> p != null && "Rock".equals(p.getName())));
        assertTrue(NameLengthValidator.Companion.getInstance().invoke("16 characters ok"));
        assertFalse(NameLengthValidator.Companion.getInstance().invoke("17 characters, no"));

        // The chosen profile's bands go to the earbud.
        EQEntity bass = profile.getSelectedPreset().getSecond();
        bass.getEqList().get(0).setGain(6f);
        model.selectProfile(profile, true, true);
        waitFor(() -> java.util.Arrays.equals(bass.obtainDataPacket(), earbud.customEq));
    }
}
