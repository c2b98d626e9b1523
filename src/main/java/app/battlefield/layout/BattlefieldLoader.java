/*
 * Builds the playable scene for the battlefield named by state.mapId. The constructor picks a
 * per-battlefield list of creature steps, delays, ambiences and a host battlefield, builds it into
 * a ScriptData, then prepares a mutable background bitmap with static effects drawn onto it and a
 * camera sized from that bitmap. After that it hands the act to populateFoes, which sets up the
 * hero's entry script from story flags and turns every other step into a concrete creature. The
 * constructor then copies effects, sounds and ambiences into the BattlefieldView. Both stages
 * throw IllegalStateException for an id or creature type they don't know.
 */
package app.battlefield.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import game.view.GameView;
import app.graphics.ItemStack;
import com.adventure.game.graphics.sprite.AnimatedSprite;
import app.assets.Assets;
import app.battlefield.BattlefieldBackground;
import app.battlefield.BattlefieldCamera;
import app.game.core.battlefield.BattlefieldId;
import game.view.battle.BattlefieldView;
import app.battlefield.FoeFactory;
import app.view.align.ActorList;
import app.battlefield.FoeSet;
import app.creature.CreatureCore;
import app.battle.acts.ActRunner;
import app.creature2.BaseCreature;
import app.creature2.CreatureType;
import game.view.inventory.InventoryItem;
import app.game.core.story.CharacterState;
import app.progress.SceneType;
import app.game.core.story.StoryFlag;
import app.sound.Ambience;
import app.game.engine.sound.SoundType;

import app.battlefield.npc.AusweisExit;
import app.battlefield.npc.BasementDoorOverlay;
import app.battlefield.npc.BasementExit;
import app.battlefield.npc.BasketGunPickup;
import app.battlefield.npc.BasketOnBikeFoe;
import app.battlefield.npc.BasketPotatoesFoe;
import app.battlefield.npc.BettyFoe;
import app.battlefield.npc.BranchActor;
import app.battlefield.npc.BrushActor;
import app.battlefield.npc.BunkerEntrance;
import app.battlefield.npc.CartFoe;
import app.battlefield.npc.CityBlackboard;
import app.battlefield.npc.CityBush1Foe;
import app.battlefield.npc.CityBush2Foe;
import app.battlefield.npc.CityExitFoe;
import app.battlefield.npc.CityGotoStoreFoe;
import app.battlefield.npc.CityJohnnyFoe;
import app.battlefield.npc.CitySoldier1Foe;
import app.battlefield.npc.CitySoldier2Foe;
import app.battlefield.npc.CitySoldier3Foe;
import app.battlefield.npc.ChalkFoe;
import app.battlefield.npc.ChapterTitleFoe;
import app.battlefield.npc.CprExitFoe;
import app.battlefield.npc.DirkFoe;
import app.battlefield.npc.EndExit;
import app.battlefield.npc.EndFrank;
import app.battlefield.npc.EndMerel;
import app.battlefield.npc.EndMotherFoe;
import app.battlefield.npc.EscapeEndActor;
import app.battlefield.npc.EscapeExitFoe;
import app.battlefield.npc.EscapeFredDummyFoe;
import app.battlefield.npc.EscapeSoldier1Foe;
import app.battlefield.npc.EscapeSoldier2Foe;
import app.battlefield.npc.EscapeSoldier3Foe;
import app.battlefield.npc.EscapeWallOverlay;
import app.battlefield.npc.ExecuteExitFoe;
import app.battlefield.npc.ExecuteFredDummyFoe;
import app.battlefield.npc.ExecuteGuardFoe;
import app.battlefield.npc.ExecuteOfficer1Foe;
import app.battlefield.npc.ExecuteSoldier1Foe;
import app.battlefield.npc.ExecuteSoldier2Foe;
import app.battlefield.npc.ExecuteSoldier3Foe;
import app.battlefield.npc.FarmExitFoe;
import app.battlefield.npc.FarmHoleFoe;
import app.battlefield.npc.FredActor;
import app.battlefield.npc.FrontBuildingOverlay;
import app.battlefield.npc.FrontFireOverlay;
import app.battlefield.npc.FrontHalftrack;
import app.battlefield.npc.FrontHouseSmokeFoe;
import app.battlefield.npc.FrontLeaderActor;
import app.battlefield.npc.FrontTrooperActor;
import app.battlefield.npc.GunFoe;
import app.battlefield.npc.HalftrackCabin;
import app.battlefield.npc.HammerFoe;
import app.battlefield.npc.HelmetFoe;
import app.battlefield.npc.HideoutExit;
import app.battlefield.npc.HideoutGateOverlayFoe;
import app.battlefield.npc.HideoutShotsFoe;
import app.battlefield.npc.HideoutSpotterFoe;
import app.battlefield.npc.HomeArtFoe;
import app.battlefield.npc.HomeExitFoe;
import app.battlefield.npc.HomeFlowersFoe;
import app.battlefield.npc.HomeSoldier1Foe;
import app.battlefield.npc.HomeSoldier2Foe;
import app.battlefield.npc.HomeSoldier3Foe;
import app.battlefield.npc.HomeSoldier4Foe;
import app.battlefield.npc.HomeSoldier5Actor;
import app.battlefield.npc.HomeSoldier6Actor;
import app.battlefield.npc.HomeSoldier7Actor;
import app.battlefield.npc.JanSoldier;
import app.battlefield.npc.JohnnyActor;
import app.battlefield.npc.JohnnyCabinFoe;
import app.battlefield.npc.JohnnyExitFoe;
import app.battlefield.npc.Jumprow2Foe;
import app.battlefield.npc.JumprowActor;
import app.battlefield.npc.KeesActor;
import app.battlefield.npc.LogbookFoe;
import app.battlefield.npc.MedicCabinFoe;
import app.battlefield.npc.MedicClosetFoe;
import app.battlefield.npc.MedicDoctor;
import app.battlefield.npc.MedicExitFoe;
import app.battlefield.npc.MedicGotoWcFoe;
import app.battlefield.npc.MedicPatientFoe;
import app.battlefield.npc.MerelFoe;
import app.battlefield.npc.MotherFoe;
import app.battlefield.npc.OfficersExitFoe;
import app.battlefield.npc.OfficersGlueFoe;
import app.battlefield.npc.OfficersGuardFoe;
import app.battlefield.npc.OfficersMapFoe;
import app.battlefield.npc.OfficersOfficer1Foe;
import app.battlefield.npc.OfficersOfficer3Foe;
import app.battlefield.npc.OfficersPainterActor;
import app.battlefield.npc.OfficersRepair1Actor;
import app.battlefield.npc.OfficersRepair2Actor;
import app.battlefield.npc.OfficersRepairTrigger;
import app.battlefield.npc.Pak40Actor;
import app.battlefield.npc.PanzerfaustPickup;
import app.battlefield.npc.PanzertubePickup;
import app.battlefield.npc.PieterFoe;
import app.battlefield.npc.PlatoonCommanderFoe;
import app.battlefield.npc.PlatoonExitFoe;
import app.battlefield.npc.PlatoonSoldier2Foe;
import app.battlefield.npc.PlatoonSoldier7Foe;
import app.battlefield.npc.PlatoonSoldierActor;
import app.battlefield.npc.PosterActor;
import app.battlefield.npc.PotatoesFoe;
import app.battlefield.npc.RepairExit;
import app.battlefield.npc.RepairGuardFoe;
import app.battlefield.npc.RepairTigerFoe;
import app.battlefield.npc.RepairToolboxFoe;
import app.battlefield.npc.RodFoe;
import app.battlefield.npc.RopeFoe;
import app.battlefield.npc.RopeKarFoe;
import app.battlefield.npc.ShermanActor;
import app.battlefield.npc.ShirtFoe;
import app.battlefield.npc.ShovelFoe;
import app.battlefield.npc.StoreExitFoe;
import app.battlefield.npc.StoreGotoBasementFoe;
import app.battlefield.npc.SuitcaseDigit3;
import app.battlefield.npc.SuitcaseDigit4;
import app.battlefield.npc.SuitcaseExitActor;
import app.battlefield.npc.SuitcaseNumber1Actor;
import app.battlefield.npc.SuitcaseNumber2Actor;
import app.battlefield.npc.SuitcaseOpenFoe;
import app.battlefield.npc.TankExplosionActor;
import app.battlefield.npc.TankcrewBuildingOverlayFoe;
import app.battlefield.npc.TankcrewBuildingSmoke1Foe;
import app.battlefield.npc.TankcrewBuildingSmoke2Foe;
import app.battlefield.npc.TankcrewDoor;
import app.battlefield.npc.TankcrewExitActor;
import app.battlefield.npc.TankcrewGateFoe;
import app.battlefield.npc.TankcrewPanzerSmokeFoe;
import app.battlefield.npc.ThomasCharacter;
import app.battlefield.npc.WcCprFoe;
import app.battlefield.npc.WcGotoMedicFoe;
import app.battlefield.npc.WcSinkFoe;
import app.battlefield.npc.WcToiletOverlayFoe;
import app.battlefield.npc.WcTrayFoe;
import app.battlefield.npc.WillemFoe;

import velvora.studios.occupation.foes.types.FoeCityKarel;
import velvora.studios.occupation.foes.types.FoeTankCrewCommander;

import java.util.ArrayList;

/*
 * Every battle act, on each battlefield, the Creatures in it and what positions they should have need to be defined.
 * This is done using the BattlefieldLoader.
 * */
public class BattlefieldLoader {
    /**
     * GameView given to the constructor. It builds the background, the FoeSet and any ActorList
     * that has to be created. populateFoes reaches the game through the FoeSet's factory rather
     * than through this field.
     */
    public final GameView game;
    /**
     * ScriptData built by the constructor. Its steps, effects, sounds, ambiences, host and delay
     * are read afterwards, and its order is overwritten with state.mapId. It is public and
     * mutable, and the same object is also stored in level.
     */
    public ScriptData act;
    /** The built level, as read through the battlefield view's scene.level. */
    public ScriptData level;
    /**
     * Target view that receives background, camera, creatures, foeList, sounds and ambiences. Its
     * hero's animation controller is skipped at the end of populateFoes.
     */
    public final BattlefieldView state;

    /**
     * Upon entering a new battlefield, this BattlefieldLoader is to be used for creating the background,
     * camera, foes and the scripts to be executed by the creatures. The result is stored in the given BattlefieldView.
     * */
    public BattlefieldLoader(BattlefieldView state, SceneType scene, GameView game) {
        // state and game are assigned first because populateFoes reads state.hero and game and
        // writes state.creatures.
        this.state = state;
        this.game = game;
        // Read once. Each branch compares it with a BattlefieldId's getId(). If no branch matches,
        // the exception below fires before anything is written to state's background, camera or
        // creatures.
        int id = state.mapId;
        // Define the creatures of the battle act for the battlefield being entered.
        ScriptBuilderImpl builder = new ScriptBuilderImpl();
        // City branch. Here setDelay sits between the hero and chalk and again before the bushes.
        // populateFoes gives a step its own delay when that delay is nonzero and otherwise falls
        // back to act.delay, so a step whose delay ends up as 0 takes the act-wide value.
        if (id == BattlefieldId.battlefield1_city.getId()) {
            builder.add(CreatureType.hero);
            builder.setDelay(0.75);
            builder.add(CreatureType.chalk);
            builder.add(CreatureType.city_exit);
            builder.add(CreatureType.city_blackboard);
            builder.add(CreatureType.city_goto_store);
            builder.add(CreatureType.city_soldier1);
            builder.add(CreatureType.city_soldier2);
            builder.add(CreatureType.city_soldier3);
            // city_karel is built as FoeCityKarel, a class from a package outside
            // app.battlefield.npc, as is tankcrew_commander.
            builder.add(CreatureType.city_karel);
            builder.add(CreatureType.city_johnny);
            builder.add(CreatureType.betty);
            builder.add(CreatureType.willem);
            builder.add(CreatureType.jan);
            builder.add(CreatureType.kees);
            builder.setDelay(0.95f);
            builder.add(CreatureType.city_bush1);
            builder.add(CreatureType.city_bush2);
            // Assigned after every add in this branch. Battlefields that never assign defaultDelay
            // (store, farm, basement, ausweis, suitcase, cpr, end) keep whatever value the builder
            // starts with.
            builder.defaultDelay = 1.0;
            // builder.battlefield need not equal the entered battlefield; the farm branch points
            // it at the end battlefield. The loaded act's order is still reset to state.mapId
            // after build.
            builder.battlefield = BattlefieldId.battlefield1_city;
        } else if (id == BattlefieldId.battlefield2_store.getId()) {
            // Store branch with no setDelay or defaultDelay call. dirk, fred and johnny also
            // appear on the basement battlefield, and each entry creates new DirkFoe, FredActor
            // and JohnnyActor instances.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.dirk);
            builder.add(CreatureType.fred);
            builder.add(CreatureType.johnny);
            builder.add(CreatureType.store_exit);
            builder.add(CreatureType.store_goto_basement);
            builder.battlefield = BattlefieldId.battlefield2_store;
        } else if (id == BattlefieldId.battlefield3_officers.getId()) {
            // Officers branch. Here setDelay comes after officers_repair1 and before the remaining
            // repair, painter, exit, glue, map and hammer steps.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.officers_guard);
            builder.add(CreatureType.officers_officer1);
            builder.add(CreatureType.officers_officer3);
            builder.add(CreatureType.officers_repair1);
            builder.setDelay(1.35f);
            builder.add(CreatureType.officers_repair2);
            // officers_repair3 is mapped in populateFoes to OfficersRepairTrigger, not to a third
            // repair actor class.
            builder.add(CreatureType.officers_repair3);
            builder.add(CreatureType.officers_painter);
            builder.add(CreatureType.officers_exit);
            builder.add(CreatureType.officers_glue);
            builder.add(CreatureType.officers_map);
            // hammer is also listed for the repair battlefield. Both places produce a HammerFoe.
            builder.add(CreatureType.hammer);
            builder.battlefield = BattlefieldId.battlefield3_officers;
            builder.defaultDelay = 1.0;
        } else if (id == BattlefieldId.battlefield4_platoon.getId()) {
            // Platoon branch. platoon_soldier1 becomes PlatoonSoldierActor, while soldiers 2 and 7
            // have their own Foe classes.
            builder.add(CreatureType.hero);
            builder.setDelay(0.78);
            builder.add(CreatureType.basket_on_bike);
            builder.add(CreatureType.platoon_exit);
            builder.add(CreatureType.platoon_soldier1);
            builder.add(CreatureType.platoon_soldier2);
            builder.add(CreatureType.platoon_soldier7);
            builder.add(CreatureType.platoon_commander);
            // platoon_poster is built as PosterActor.
            builder.add(CreatureType.platoon_poster);
            builder.battlefield = BattlefieldId.battlefield4_platoon;
            builder.defaultDelay = 1.0;
        } else if (id == BattlefieldId.battlefield5_home.getId()) {
            // Home branch. Soldiers 1 to 4 carry a walk action and soldiers 5 to 7 do not, so only
            // the first four get an image-map registration in populateFoes.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.home_exit);
            builder.add(CreatureType.merel);
            builder.add(CreatureType.jumprow);
            builder.add(CreatureType.mother);
            builder.add(CreatureType.rod);
            builder.setDelay(1.0);
            builder.add(CreatureType.home_flowers);
            builder.add(CreatureType.home_art);
            // addWithAction attaches an ItemStack action. populateFoes registers the action's
            // resource key in the battlefield view's imageMap with that foe's timing. Because
            // false is passed, it uses the non-blocking add rather than addBlocking.
            builder.addWithAction(CreatureType.home_soldier1, ItemStack.home_soldier1_walk, false);
            builder.addWithAction(CreatureType.home_soldier2, ItemStack.home_soldier2_walk, false);
            builder.addWithAction(CreatureType.home_soldier3, ItemStack.home_soldier3_walk, false);
            builder.addWithAction(CreatureType.home_soldier4, ItemStack.home_soldier4_walk, false);
            builder.add(CreatureType.home_soldier5);
            builder.add(CreatureType.home_soldier6);
            builder.add(CreatureType.home_soldier7);
            // chapter_title is also used on the execution battlefield. Both create a
            // ChapterTitleFoe.
            builder.add(CreatureType.chapter_title);
            // 0.75 here, set after the adds, as on repair, execution, front, tankcrew, hideout and
            // escape.
            builder.defaultDelay = 0.75;
            builder.battlefield = BattlefieldId.battlefield5_home;
        } else if (id == BattlefieldId.battlefield6_farm.getId()) {
            // Farm branch. In populateFoes the hero enters from x 2800 and walks to x 2500 on this
            // battlefield.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.pieter);
            builder.add(CreatureType.farm_exit);
            builder.add(CreatureType.farm_hole);
            builder.add(CreatureType.potatoes);
            builder.add(CreatureType.basket_potatoes);
            builder.add(CreatureType.basket_gun);
            // cart, potatoes, basket_potatoes, basket_gun and gun are all plain adds without
            // actions. basket_gun becomes BasketGunPickup.
            builder.add(CreatureType.cart);
            builder.add(CreatureType.gun);
            // The farm uses the background of the end battlefield.
            builder.battlefield = BattlefieldId.battlefield28_end;
        } else if (id == BattlefieldId.battlefield7_basement.getId()) {
            // Basement branch. The hero's entry script for this battlefield sets a zindex of 1500
            // on the hero.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.dirk);
            builder.add(CreatureType.fred);
            builder.add(CreatureType.johnny);
            builder.add(CreatureType.brush);
            builder.add(CreatureType.basement_exit);
            // basement_door_overlay becomes BasementDoorOverlay.
            builder.add(CreatureType.basement_door_overlay);
            builder.battlefield = BattlefieldId.battlefield7_basement;
        } else if (id == BattlefieldId.battlefield8_repair.getId()) {
            // Repair branch. setDelay(1.0) comes only after all adds, followed by defaultDelay
            // 0.75.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.repair_guard);
            builder.add(CreatureType.repair_exit);
            builder.add(CreatureType.repair_tiger);
            builder.add(CreatureType.repair_toolbox);
            builder.add(CreatureType.hammer);
            builder.setDelay(1.0);
            builder.defaultDelay = 0.75;
            builder.battlefield = BattlefieldId.battlefield8_repair;
        } else if (id == BattlefieldId.battlefield9_johnny.getId()) {
            // Johnny branch with only the hero, an exit and a cabin. The hero's entry script
            // places it at 100,150 facing right.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.johnny_exit);
            builder.add(CreatureType.johnny_cabin);
            builder.defaultDelay = 1.0;
            builder.battlefield = BattlefieldId.battlefield9_johnny;
        } else if (id == BattlefieldId.battlefield10_ausweis.getId()) {
            // Ausweis has no hero step, so populateFoes never changes the hero's delay or parses
            // an entry script here. The hero's controller is still skipped at the end.
            builder.add(CreatureType.ausweis_exit);
            builder.battlefield = BattlefieldId.battlefield10_ausweis;
        } else if (id == BattlefieldId.battlefield11_suitcase.getId()) {
            // Suitcase branch, also without a hero step. suitcase_number3 and suitcase_number4 map
            // to SuitcaseDigit3 and SuitcaseDigit4, while numbers 1 and 2 map to
            // SuitcaseNumber1Actor and SuitcaseNumber2Actor.
            builder.add(CreatureType.suitcase_exit);
            builder.add(CreatureType.suitcase_number1);
            builder.add(CreatureType.suitcase_number2);
            builder.add(CreatureType.suitcase_number3);
            builder.add(CreatureType.suitcase_number4);
            builder.add(CreatureType.suitcase_open);
            // logbook becomes LogbookFoe. The hero-branch code for the suitcase battlefield also
            // resets the inventory item's state to its default.
            builder.add(CreatureType.logbook);
            builder.battlefield = BattlefieldId.battlefield11_suitcase;
        } else if (id == BattlefieldId.battlefield20_execution.getId()) {
            // Execution branch. setDelay(0.8f) appears both before and after execute_fred_dummy,
            // and different values follow before soldier3, the guard and the chapter title.
            builder.add(CreatureType.hero);
            builder.setDelay(0.8f);
            builder.add(CreatureType.execute_fred_dummy);
            builder.setDelay(0.8f);
            builder.add(CreatureType.dirk);
            builder.add(CreatureType.execute_exit);
            builder.add(CreatureType.execute_officer1);
            builder.add(CreatureType.execute_soldier1);
            builder.add(CreatureType.execute_soldier2);
            builder.setDelay(0.92f);
            builder.add(CreatureType.execute_soldier3);
            builder.setDelay(0.9);
            builder.add(CreatureType.execute_guard);
            builder.setDelay(0.79f);
            // The chapter title is the last step here, after setDelay(0.79f).
            builder.add(CreatureType.chapter_title);
            builder.battlefield = BattlefieldId.battlefield20_execution;
            builder.defaultDelay = 0.75;
        } else if (id == BattlefieldId.battlefield21_medic.getId()) {
            // Medic branch. thomas and tankcrew_commander also appear on front and tankcrew
            // battlefields, producing ThomasCharacter and FoeTankCrewCommander each time.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.thomas);
            builder.add(CreatureType.tankcrew_commander);
            builder.add(CreatureType.medic_doctor);
            builder.add(CreatureType.medic_exit);
            builder.add(CreatureType.medic_goto_wc);
            builder.add(CreatureType.medic_cabin);
            builder.add(CreatureType.medic_closet);
            builder.add(CreatureType.medic_patient);
            builder.defaultDelay = 1.0;
            builder.battlefield = BattlefieldId.battlefield21_medic;
        } else if (id == BattlefieldId.battlefield22_wc.getId()) {
            // WC branch. shirt becomes ShirtFoe, and wc_toilet_overlay becomes WcToiletOverlayFoe.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.shirt);
            builder.add(CreatureType.wc_goto_medic);
            builder.add(CreatureType.wc_tray);
            builder.add(CreatureType.wc_cpr);
            builder.add(CreatureType.wc_sink);
            builder.add(CreatureType.wc_toilet_overlay);
            builder.defaultDelay = 1.0;
            builder.battlefield = BattlefieldId.battlefield22_wc;
        } else if (id == BattlefieldId.battlefield23_cpr.getId()) {
            // CPR has a single step, the exit, and no hero step.
            builder.add(CreatureType.cpr_exit);
            builder.battlefield = BattlefieldId.battlefield23_cpr;
        } else if (id == BattlefieldId.battlefield24_front.getId()) {
            // Front branch. front_goto_tankcrew maps to TankcrewDoor and front_halftrack_cabin to
            // HalftrackCabin in populateFoes.
            builder.add(CreatureType.hero);
            builder.setDelay(0.72f);
            builder.add(CreatureType.panzerfaust);
            builder.add(CreatureType.panzertube);
            builder.add(CreatureType.thomas);
            builder.add(CreatureType.front_leader);
            builder.add(CreatureType.front_trooper);
            builder.add(CreatureType.front_goto_tankcrew);
            builder.add(CreatureType.front_sherman);
            builder.add(CreatureType.front_halftrack_cabin);
            builder.add(CreatureType.front_building_overlay);
            builder.setDelay(1.0);
            builder.add(CreatureType.front_house_smoke);
            builder.add(CreatureType.front_fire);
            // Only the halftrack carries an action on this battlefield; its walk key is registered
            // non-blocking.
            builder.addWithAction(CreatureType.front_halftrack, ItemStack.front_halftrack_walk, false);
            builder.setDelay(1.0);
            builder.battlefield = BattlefieldId.battlefield24_front;
            builder.defaultDelay = 0.75;
            // Front and tankcrew are the only branches that add ambiences. The constructor copies
            // act.ambiences into state only when it is non-null.
            builder.addAmbience(Ambience.gunfire);
            builder.addAmbience(Ambience.explosions);
        } else if (id == BattlefieldId.battlefield25_tankcrew.getId()) {
            // Tankcrew branch. tankcrew_explosion_big becomes TankExplosionActor, and
            // front_trooper and front_leader reuse the front battlefield's actor classes.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.tankcrew_exit);
            builder.add(CreatureType.tankcrew_gate);
            builder.add(CreatureType.tankcrew_commander);
            builder.add(CreatureType.front_trooper);
            builder.add(CreatureType.tankcrew_explosion_big);
            // setDelay(1.0) follows the explosion and each smoke or overlay step in turn, up to
            // the helmet.
            builder.setDelay(1.0);
            builder.add(CreatureType.tankcrew_building_smoke1);
            builder.setDelay(1.0);
            builder.add(CreatureType.tankcrew_building_smoke2);
            builder.setDelay(1.0);
            builder.add(CreatureType.tankcrew_building_overlay);
            builder.setDelay(1.0);
            builder.add(CreatureType.tankcrew_panzer_smoke);
            builder.setDelay(1.0);
            builder.add(CreatureType.helmet);
            builder.add(CreatureType.rope);
            builder.add(CreatureType.thomas);
            builder.add(CreatureType.front_leader);
            builder.battlefield = BattlefieldId.battlefield25_tankcrew;
            builder.defaultDelay = 0.75;
            builder.addAmbience(Ambience.gunfire);
            builder.addAmbience(Ambience.explosions);
        } else if (id == BattlefieldId.battlefield26_hideout.getId()) {
            // Hideout branch. hideout_spotter is also listed on escape and end, always as
            // HideoutSpotterFoe.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.pieter);
            builder.add(CreatureType.branch);
            builder.add(CreatureType.shovel);
            builder.add(CreatureType.hideout_exit);
            builder.add(CreatureType.hideout_shots);
            builder.add(CreatureType.hideout_spotter);
            builder.add(CreatureType.hideout_gate_overlay);
            builder.setDelay(1.0);
            builder.battlefield = BattlefieldId.battlefield26_hideout;
            builder.defaultDelay = 0.75;
        } else if (id == BattlefieldId.battlefield27_escape.getId()) {
            // Escape branch. The delays are stepped 1.0, 1.0, 0.5, 0.5, 0.5, then 0.69f three
            // times, then 1.0 after the wall overlay.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.jumprow2);
            builder.setDelay(1.0);
            builder.add(CreatureType.rope_kar);
            builder.setDelay(1.0);
            builder.add(CreatureType.pieter);
            builder.setDelay(0.5);
            builder.add(CreatureType.hideout_spotter);
            builder.setDelay(0.5);
            builder.add(CreatureType.escape_fred_dummy);
            builder.setDelay(0.5);
            builder.add(CreatureType.escape_exit);
            builder.add(CreatureType.escape_goto_end);
            builder.add(CreatureType.escape_soldier1);
            builder.setDelay(0.69f);
            builder.add(CreatureType.escape_soldier2);
            builder.setDelay(0.69f);
            builder.add(CreatureType.escape_soldier3);
            builder.setDelay(0.69f);
            builder.add(CreatureType.escape_pak40);
            // The wall overlay carries an idle action rather than a walk. Like every addWithAction
            // call shown, it passes false for blocking.
            builder.addWithAction(CreatureType.escape_wall_overlay, ItemStack.escape_wall_overlay_idle, false);
            builder.setDelay(1.0);
            builder.battlefield = BattlefieldId.battlefield27_escape;
            builder.defaultDelay = 0.75;
        } else if (id == BattlefieldId.battlefield28_end.getId()) {
            // End branch. end_bunker becomes BunkerEntrance, and end_frank, end_merel and
            // end_mother have their own End classes.
            builder.add(CreatureType.hero);
            builder.add(CreatureType.pieter);
            builder.add(CreatureType.hideout_spotter);
            builder.add(CreatureType.end_exit);
            builder.add(CreatureType.end_frank);
            builder.add(CreatureType.end_merel);
            builder.add(CreatureType.end_mother);
            builder.add(CreatureType.end_bunker);
            builder.battlefield = BattlefieldId.battlefield28_end;
        } else {
            // Reached for any mapId without a branch, for example an id that belongs to no listed
            // BattlefieldId. The message carries the numeric id, and no background, camera or
            // creatures are set.
            throw new IllegalStateException("Unknown battleAct " + id);
        }
        // After this line, every later step reads from act rather than from the builder.
        act = builder.build();
        // level and act refer to the same ScriptData, so a change through either field shows
        // through the other.
        level = act;
        // order always takes the entered map id. On the farm, for example, builder.battlefield
        // names the end battlefield, yet order holds the farm's id.
        act.order = state.mapId;

        BattlefieldBackground bg = new BattlefieldBackground(game);
        // The asset name is "battlefield" followed by the host id; host id 28 gives
        // "battlefield28". copy with isMutable true yields a new ARGB_8888 bitmap, because an
        // android Canvas can only be built on a mutable bitmap. Drawing therefore changes this
        // copy and not the bitmap returned by Assets.
        bg.image = Assets.getBitmap("battlefield" + act.host.getId(), game).copy(Bitmap.Config.ARGB_8888, true);

        // Static effects are drawn once onto the background.
        Canvas canvas = new Canvas(bg.image);
        // Only the first frame of each visible effect is painted, at its x and y with its own
        // paint. An effect hidden at load time, or a later animation frame, never reaches the
        // background.
        if (act.effects != null) {
            for (AnimatedSprite portrait : act.effects) {
                if (portrait.visible) {
                    canvas.drawBitmap(portrait.frames[0], portrait.x, portrait.y, portrait.paint);
                }
            }
        }

        // Assigned only after the effects are painted, so the view never holds a background
        // without them.
        state.background = bg;
        // Camera width follows the bitmap, and height follows the viewport. A 3000 by 400
        // background in a viewport 300 high gives a camera of 3000 by 300.
        state.camera = new BattlefieldCamera(bg.image.getWidth(), state.viewportHeight);
        // Runs after background and camera are in place and before effects, sounds and ambiences
        // are copied. A throw inside it therefore leaves those three untouched.
        populateFoes(act, scene);

        // Effects are also kept as actors. A visible effect therefore appears both baked into the
        // background and in state.foeList.
        if (act.effects != null) {
            // The ActorList and its items list are created on demand. addAll appends, so actors
            // already in the list stay.
            if (state.foeList == null) {
                state.foeList = new ActorList(game);
            }
            if (state.foeList.items == null) {
                state.foeList.items = new ArrayList<>();
            }
            state.foeList.items.addAll(act.effects);
        }

        // A null act.sounds leaves state.sounds as it was before this battlefield was entered.
        if (act.sounds != null) {
            state.sounds = act.sounds;
        }

        // Same rule as sounds: state.ambiences is replaced only by a non-null list, such as the
        // gunfire and explosions list from front or tankcrew.
        if (act.ambiences != null) {
            state.ambiences = act.ambiences;
        }
    }

    /**
     * Creates one creature per step of act, except the hero step, which only configures the
     * existing hero. The finished set is stored in state.creatures.
     */
    public final void populateFoes(ScriptData act, SceneType scene) {
        // Built with this.game. Its factory's game is what every creature constructor below
        // receives.
        FoeSet foeSet = new FoeSet(game);
        FoeFactory foeFactory = foeSet.factory;

        // Collects the new creatures in step order. They are merged into foeSet only after the
        // whole loop succeeds.
        ArrayList<CreatureCore> creaturesList = new ArrayList<>();
        for (ScriptStep actor : act.steps) {
            // Read once per step. It serves both to find the hero through getBattlefieldView() and
            // as the constructor argument for foes.
            GameView factoryGame = foeFactory.game;
            // The hero step is found by reference comparison with the enum constant, while every
            // other type is matched by getId().
            if (actor.target == CreatureType.hero) {
                // A zero step delay means "use the act's delay". A hero step with delay 0 and
                // act.delay 0.75 gives the hero 0.75, while a step delay of 0.8 is used as is.
                if (actor.delay != 0) {
                    factoryGame.getBattlefieldView().hero.timing.delay = actor.delay;
                } else {
                    factoryGame.getBattlefieldView().hero.timing.delay = act.delay;
                }
                // The entry script is built only for SceneType.scene. For any other scene type,
                // the hero keeps its current controller contents apart from the delay set above
                // and the skip at the end.
                if (scene == SceneType.scene) {
                    // Entry script of the hero for the battlefield being entered.
                    ActRunner animations = factoryGame.getBattlefieldView().hero.animationController;
                    // Running is switched on before parsing, matching the order used for foes
                    // below.
                    animations.running = true;
                    String script;
                    // This chain asks factoryGame which battlefield is current rather than
                    // comparing with id, so it depends on the game and state.mapId agreeing.
                    if (factoryGame.isBattlefield(BattlefieldId.battlefield1_city)) {
                        // After ch1_end_of_game the hero is hidden at x 2517 and the end-of-game
                        // interrupt is raised. Otherwise it walks in from x -200 to x 228.
                        if (factoryGame.hasCompleted(StoryFlag.ch1_end_of_game)) {
                            script = "" +
                                    "xy [2517, 217], " +
                                    "hide, " +
                                    "system interrupt_end_of_game [true]";
                        } else {
                            script = "" +
                                    "xy [-200 217], " +
                                    "undone [" + StoryFlag.ch1_soldier1_had_searched + "], dest x [228], " +
                                    "idle";
                        }
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield2_store)) {
                        // The store script only places the hero and ends without idle.
                        script = "xy [628, 141]";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield3_officers)) {
                        script = "xy [-200 40], dest x [218], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield4_platoon)) {
                        script = "xy [-200 200], dest x [218], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield5_home)) {
                        String ending;
                        // The horn is played directly during loading, not as a script command, and
                        // only while ch1_access_city is not completed.
                        if (!factoryGame.hasCompleted(StoryFlag.ch1_access_city)) {
                            factoryGame.playSound(SoundType.general_horn1);
                            ending = ", move idle [hero_front], idle";
                        } else {
                            ending = ", idle";
                        }
                        // With the flag not completed, the concatenation yields "xy [-200 189],
                        // dest x [280], direction [right], move idle [hero_front], idle". With it
                        // completed, the string ends in ", idle" only.
                        script = "" +
                                "xy [-200 189], dest x [280], direction [right]" +
                                ending;
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield6_farm)) {
                        // Same start and end points as the end battlefield's short path, walking
                        // leftwards from x 2800 to x 2500.
                        script = "xy [2800 89], dest x [2500], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield7_basement)) {
                        // The dest xy target sits 266 pixels below the start y of -133.
                        script = "xy [423, -133], dest xy [100, 133], direction [right], creature hero zindex [1500], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield8_repair)) {
                        script = "xy [2945, 210], dest x [2624], direction [left], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield9_johnny)) {
                        script = "xy [100, 150], direction [right], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield10_ausweis)) {
                        // Ausweis and suitcase parse an empty script. No hero step is added for
                        // either in the constructor, so these branches run only when act comes
                        // from elsewhere.
                        script = "";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield11_suitcase)) {
                        script = "";
                        // The inventory view's item is reset to its defaultState each time this
                        // branch runs, before the empty script is parsed.
                        InventoryItem logbook = factoryGame.getInventoryView().item;
                        logbook.state = logbook.defaultState;
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield20_execution)) {
                        // Unlike home, the horn here is a script command and so plays in sequence.
                        // The proceed targets are creature types of this battlefield, inserted
                        // through their string form. The battlefield buttons are hidden at the
                        // start and shown again before the final idle.
                        script = "hide, " +
                                "system show_battlefield_buttons [false], " +
                                "xy [700, 98], " +
                                "pause [22], " +
                                "sound [general_horn1], " +
                                "dest xy [2234 98], xy copy [2234, 98], move idle [fred_priv_execute], dir [left], idle, proceed [" + CreatureType.execute_fred_dummy + "], show, idle, proceed [" + CreatureType.execute_soldier1 + "], wait, " +
                                "move idle [fred_priv_looose], wait, dest xy [2200 180], dest xy [1290 170], dir [left], move idle [fred_priv_prey], " +
                                "proceed [" + CreatureType.execute_soldier1 + "], wait, text [execute_fred_3], proceed [" + CreatureType.execute_soldier1 +
                                "], wait, system show_battlefield_buttons [true], idle";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield21_medic)) {
                        // doctor_standing_next_to_commander is removed from the character states
                        // on every medic entry, before the script is chosen.
                        factoryGame.getGameProgress().characterStates.states.remove(CharacterState.doctor_standing_next_to_commander);
                        // Both flags are needed for the fred_sol key. If either is missing, the
                        // same walk from x 3000 to x 2500 runs without the key change.
                        if (factoryGame.hasCompleted(StoryFlag.ch2_thomas_introduced) && factoryGame.hasCompleted(StoryFlag.ch2_fred_in_uniform)) {
                            script = "creature [self] key [fred_sol], xy [3000 77], dest x [2500], idle";
                        } else {
                            script = "xy [3000 77], dest x [2500], idle";
                        }
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield22_wc)) {
                        // The WC script switches to fred_sol and places the hero. It has no idle
                        // at the end.
                        script = "creature [self] key [fred_sol], xy [293, 75]";
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield24_front)) {
                        // Both halftrack-running states are cleared on every front entry,
                        // whichever of the three scripts follows.
                        factoryGame.getGameProgress().characterStates.states.remove(CharacterState.leader_running_with_halftrack);
                        factoryGame.getGameProgress().characterStates.states.remove(CharacterState.thomas_running_with_halftrack);
                        // Checks run in order: access_tankcrew first, then
                        // front_checkpoint_reached, then the intro. With both flags completed, the
                        // hero starts at x 4400.
                        if (factoryGame.hasCompleted(StoryFlag.ch2_access_tankcrew)) {
                            script = "" +
                                    "creature [self] key [fred_front], xy [4400, 255], dest x [3850], idle";
                        } else if (factoryGame.hasCompleted(StoryFlag.ch2_front_checkpoint_reached)) {
                            script = "creature [self] key [fred_front], xy [2032, 255], dir [right], move idle [fred_front_kneel], idle";
                        } else {
                            script = "" +
                                    "system show_battlefield_buttons [false], " +
                                    "creature [self] key [fred_front], xy [-400, 255], sound [general_drums1], wait, dest x [8], dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], " +
                                    "proceed [" + CreatureType.front_leader + "], wait, system show_battlefield_buttons [true], " +
                                    "idle";
                        }
                    } else if (factoryGame.isBattlefield(BattlefieldId.battlefield25_tankcrew)) {
                        // Checks run in order: helmet_tube_on_gate first, then the intro while
                        // tankcrew_checkpoint_reached is not completed, else the shorter strafing
                        // script.
                        if (factoryGame.hasCompleted(StoryFlag.ch2_helmet_tube_on_gate)) {
                            script = "creature [self] key [fred_front], xy [-400, 220], dest x [220], idle";
                        } else if (!factoryGame.hasCompleted(StoryFlag.ch2_tankcrew_checkpoint_reached)) {
                            script = "" +
                                    "system show_battlefield_buttons [false], " +
                                    "creature [self] key [fred_front], xy [-400, 220], dest x [920], move idle [fred_front_strafing], dir [left], wait, dir [right], animate kneel [3 2 1], move idle [fred_front_kneel], wait, " +
                                    "system show_battlefield_buttons [true], " +
                                    "idle";
                        } else {
                            script = "creature [self] key [fred_front], xy [-400, 220], dest x [220], move idle [fred_front_strafing], dir [left], idle";
                        }
                    }else if (factoryGame.isBattlefield(BattlefieldId.battlefield26_hideout)){
                        // ch2_joined_friends decides between the fred_sol and fred_front keys.
                        // Position and walk are the same in both cases.
                        if (factoryGame.hasCompleted(StoryFlag.ch2_joined_friends)) {
                            script = "" +
                                    "creature [self] key [fred_sol], xy [-200, 195], dest x [260], dir [right]";
                        } else {
                            script = "" +
                                    "creature [self] key [fred_front], xy [-200, 195], dest x [260], dir [right]";
                        }
                    }
                    else if (factoryGame.isBattlefield(BattlefieldId.battlefield27_escape)){
                        // The intro script itself marks ch2_escape_checkpoint_reached and two lock
                        // flags with done, so the next entry takes the else branch.
                        if (!factoryGame.hasCompleted(StoryFlag.ch2_escape_checkpoint_reached)){
                            script = "" +
                                    "system show_battlefield_buttons [false], " +
                                    "creature [self] key [fred_front], hide, xy [300, 192], " +
                                    "proceed [" + CreatureType.escape_fred_dummy + "], " +
                                    "wait, " +
                                    "proceed [" + CreatureType.hideout_spotter + "], " +
                                    "wait, " + "dest x [2000], pause [28], dest x [0], idle, " +
                                    "proceed [" + CreatureType.pieter + "], wait, " +
                                    "proceed [" + CreatureType.hideout_spotter + "], wait, " +
                                    "text [escape_intro_hero_6], text [escape_intro_hero_7], proceed [" + CreatureType.escape_fred_dummy + "], wait, " +
                                    "proceed [" + CreatureType.hideout_spotter + "], wait, " +
                                    "done [" + StoryFlag.ch2_escape_checkpoint_reached + "], done [" + StoryFlag.ch2_cabin_is_locked + "], " +
                                    "done [" + StoryFlag.ch2_closet_is_locked + "], " +
                                            "creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], system show_battlefield_buttons [true], idle";
                        } else {
                            // After ch2_access_end the hero starts at the right side, x 3100, and
                            // walks left to x 2600. Otherwise it starts at x -350 and walks right
                            // to x 250.
                            if (factoryGame.hasCompleted(StoryFlag.ch2_access_end)) {
                                script = "" +
                                        "creature [self] key [fred_sol], xy [3100 192], show, idle, dest x [2600], idle";
                            } else {
                                script = "" +
                                        "creature [self] key [fred_sol], xy [-350 192], show, idle, dest x [250], idle";
                            }
                        }
                    }
                    else if (factoryGame.isBattlefield(BattlefieldId.battlefield28_end)){
                        // ch2_end_of_game is checked before the checkpoint. It places the hero at
                        // x 1010 and raises the end-of-game interrupt.
                        if (factoryGame.hasCompleted(StoryFlag.ch2_end_of_game)) {
                            script = "" +
                                    "creature [self] key [fred_sol], xy [1010, 89], move idle [fred_sol_down], dir [left], system interrupt_end_of_game [true]";
                        } else {
                            // The intro marks ch2_end_checkpoint_reached with done, so a later
                            // entry uses the short walk from x 2800 to x 1800.
                            if (!factoryGame.hasCompleted(StoryFlag.ch2_end_checkpoint_reached)){
                                script = "" +
                                        "system show_battlefield_buttons [false], creature [self] key [fred_sol], xy [2800 89], dest x [2500], proceed [" +
                                        CreatureType.pieter + "], wait, text [end_intro_fred_arrives_fred_3], proceed [" + CreatureType.pieter + "], wait, " +
                                        "done [" + StoryFlag.ch2_end_checkpoint_reached + "], dest x [1800], system show_battlefield_buttons [true], idle";
                            } else {
                                script = "" +
                                        "creature [self] key [fred_sol], xy [2800 89], dest x [1800], idle";
                            }
                        }
                    }
                    else {
                        // Any battlefield without a branch gets a script made of a single debug
                        // command rather than no script.
                        script = "debug [heroAct is niet gedefinieerd voor deze battlefield]";
                    }
                    // One parse per hero step, using whichever script the branches chose.
                    animations.parseActs(script);
                }
                // The hero is never created or added to creaturesList. It stays as state.hero and
                // is only configured here.
                continue;
            }
            // Chosen by comparing ids. Every type mapped here gets a new instance per step, so a
            // type listed twice in one act would give two creatures.
            BaseCreature foe;
            if (actor.target.getId() == CreatureType.repair_guard.getId()) {
                foe = new RepairGuardFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier1.getId()) {
                foe = new HomeSoldier1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier2.getId()) {
                foe = new HomeSoldier2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier3.getId()) {
                foe = new HomeSoldier3Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier4.getId()) {
                foe = new HomeSoldier4Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier5.getId()) {
                foe = new HomeSoldier5Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier6.getId()) {
                foe = new HomeSoldier6Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_soldier7.getId()) {
                foe = new HomeSoldier7Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_guard.getId()) {
                foe = new OfficersGuardFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_officer1.getId()) {
                foe = new OfficersOfficer1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_officer3.getId()) {
                foe = new OfficersOfficer3Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_repair1.getId()) {
                foe = new OfficersRepair1Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_repair2.getId()) {
                foe = new OfficersRepair2Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_repair3.getId()) {
                // officers_repair3 maps to OfficersRepairTrigger.
                foe = new OfficersRepairTrigger(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_painter.getId()) {
                foe = new OfficersPainterActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_commander.getId()) {
                foe = new PlatoonCommanderFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_soldier1.getId()) {
                foe = new PlatoonSoldierActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_soldier2.getId()) {
                foe = new PlatoonSoldier2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_soldier7.getId()) {
                foe = new PlatoonSoldier7Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_soldier1.getId()) {
                foe = new CitySoldier1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_soldier2.getId()) {
                foe = new CitySoldier2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_soldier3.getId()) {
                foe = new CitySoldier3Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_karel.getId()) {
                // One of two mappings to classes outside app.battlefield.npc.
                foe = new FoeCityKarel(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_johnny.getId()) {
                foe = new CityJohnnyFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.merel.getId()) {
                foe = new MerelFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.mother.getId()) {
                foe = new MotherFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.pieter.getId()) {
                foe = new PieterFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.johnny.getId()) {
                foe = new JohnnyActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.dirk.getId()) {
                foe = new DirkFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.fred.getId()) {
                foe = new FredActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.betty.getId()) {
                foe = new BettyFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.jan.getId()) {
                foe = new JanSoldier(factoryGame);
            } else if (actor.target.getId() == CreatureType.kees.getId()) {
                foe = new KeesActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.willem.getId()) {
                foe = new WillemFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.chapter_title.getId()) {
                foe = new ChapterTitleFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.chalk.getId()) {
                foe = new ChalkFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.brush.getId()) {
                foe = new BrushActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.logbook.getId()) {
                foe = new LogbookFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.jumprow.getId()) {
                foe = new JumprowActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.potatoes.getId()) {
                foe = new PotatoesFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.basket_potatoes.getId()) {
                foe = new BasketPotatoesFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.basket_gun.getId()) {
                foe = new BasketGunPickup(factoryGame);
            } else if (actor.target.getId() == CreatureType.gun.getId()) {
                foe = new GunFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.rod.getId()) {
                foe = new RodFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.cart.getId()) {
                foe = new CartFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.hammer.getId()) {
                foe = new HammerFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.basket_on_bike.getId()) {
                foe = new BasketOnBikeFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_blackboard.getId()) {
                foe = new CityBlackboard(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_goto_store.getId()) {
                foe = new CityGotoStoreFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_exit.getId()) {
                foe = new CityExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_bush1.getId()) {
                foe = new CityBush1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.city_bush2.getId()) {
                foe = new CityBush2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.store_exit.getId()) {
                foe = new StoreExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.store_goto_basement.getId()) {
                foe = new StoreGotoBasementFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_exit.getId()) {
                foe = new OfficersExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_map.getId()) {
                foe = new OfficersMapFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.officers_glue.getId()) {
                foe = new OfficersGlueFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_exit.getId()) {
                foe = new PlatoonExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.platoon_poster.getId()) {
                foe = new PosterActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_exit.getId()) {
                foe = new HomeExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_flowers.getId()) {
                foe = new HomeFlowersFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.home_art.getId()) {
                foe = new HomeArtFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.farm_exit.getId()) {
                foe = new FarmExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.farm_hole.getId()) {
                foe = new FarmHoleFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.basement_exit.getId()) {
                foe = new BasementExit(factoryGame);
            } else if (actor.target.getId() == CreatureType.basement_door_overlay.getId()) {
                foe = new BasementDoorOverlay(factoryGame);
            } else if (actor.target.getId() == CreatureType.repair_exit.getId()) {
                foe = new RepairExit(factoryGame);
            } else if (actor.target.getId() == CreatureType.repair_tiger.getId()) {
                foe = new RepairTigerFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.repair_toolbox.getId()) {
                foe = new RepairToolboxFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.johnny_exit.getId()) {
                foe = new JohnnyExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.johnny_cabin.getId()) {
                foe = new JohnnyCabinFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.ausweis_exit.getId()) {
                foe = new AusweisExit(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_exit.getId()) {
                foe = new SuitcaseExitActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_number1.getId()) {
                foe = new SuitcaseNumber1Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_number2.getId()) {
                foe = new SuitcaseNumber2Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_number3.getId()) {
                // Digits 3 and 4 use SuitcaseDigit classes rather than SuitcaseNumber actors.
                foe = new SuitcaseDigit3(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_number4.getId()) {
                foe = new SuitcaseDigit4(factoryGame);
            } else if (actor.target.getId() == CreatureType.suitcase_open.getId()) {
                foe = new SuitcaseOpenFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.shirt.getId()) {
                foe = new ShirtFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.panzerfaust.getId()) {
                foe = new PanzerfaustPickup(factoryGame);
            } else if (actor.target.getId() == CreatureType.branch.getId()) {
                foe = new BranchActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.rope.getId()) {
                foe = new RopeFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.shovel.getId()) {
                foe = new ShovelFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.panzertube.getId()) {
                foe = new PanzertubePickup(factoryGame);
            } else if (actor.target.getId() == CreatureType.jumprow2.getId()) {
                foe = new Jumprow2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.rope_kar.getId()) {
                foe = new RopeKarFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_soldier1.getId()) {
                foe = new ExecuteSoldier1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_soldier2.getId()) {
                foe = new ExecuteSoldier2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_soldier3.getId()) {
                foe = new ExecuteSoldier3Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_guard.getId()) {
                foe = new ExecuteGuardFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_exit.getId()) {
                foe = new ExecuteExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_officer1.getId()) {
                foe = new ExecuteOfficer1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.execute_fred_dummy.getId()) {
                foe = new ExecuteFredDummyFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_leader.getId()) {
                foe = new FrontLeaderActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_trooper.getId()) {
                foe = new FrontTrooperActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_halftrack.getId()) {
                foe = new FrontHalftrack(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_sherman.getId()) {
                foe = new ShermanActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_building_overlay.getId()) {
                foe = new FrontBuildingOverlay(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_halftrack_cabin.getId()) {
                foe = new HalftrackCabin(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_goto_tankcrew.getId()) {
                // front_goto_tankcrew maps to TankcrewDoor.
                foe = new TankcrewDoor(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_house_smoke.getId()) {
                foe = new FrontHouseSmokeFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.front_fire.getId()) {
                foe = new FrontFireOverlay(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_building_smoke1.getId()) {
                foe = new TankcrewBuildingSmoke1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_building_smoke2.getId()) {
                foe = new TankcrewBuildingSmoke2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_panzer_smoke.getId()) {
                foe = new TankcrewPanzerSmokeFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.thomas.getId()) {
                foe = new ThomasCharacter(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_exit.getId()) {
                foe = new MedicExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_goto_wc.getId()) {
                foe = new MedicGotoWcFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_cabin.getId()) {
                foe = new MedicCabinFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_closet.getId()) {
                foe = new MedicClosetFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_patient.getId()) {
                foe = new MedicPatientFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.medic_doctor.getId()) {
                foe = new MedicDoctor(factoryGame);
            } else if (actor.target.getId() == CreatureType.wc_goto_medic.getId()) {
                foe = new WcGotoMedicFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.wc_sink.getId()) {
                foe = new WcSinkFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.wc_tray.getId()) {
                foe = new WcTrayFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.wc_cpr.getId()) {
                foe = new WcCprFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.wc_toilet_overlay.getId()) {
                foe = new WcToiletOverlayFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.cpr_exit.getId()) {
                foe = new CprExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_exit.getId()) {
                foe = new TankcrewExitActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_gate.getId()) {
                foe = new TankcrewGateFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_explosion_big.getId()) {
                foe = new TankExplosionActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_commander.getId()) {
                // The second mapping to a class outside app.battlefield.npc.
                foe = new FoeTankCrewCommander(factoryGame);
            } else if (actor.target.getId() == CreatureType.tankcrew_building_overlay.getId()) {
                foe = new TankcrewBuildingOverlayFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.helmet.getId()) {
                foe = new HelmetFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.hideout_exit.getId()) {
                foe = new HideoutExit(factoryGame);
            } else if (actor.target.getId() == CreatureType.hideout_shots.getId()) {
                foe = new HideoutShotsFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.hideout_spotter.getId()) {
                foe = new HideoutSpotterFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.hideout_gate_overlay.getId()) {
                foe = new HideoutGateOverlayFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_exit.getId()){
                foe = new EscapeExitFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_wall_overlay.getId()){
                foe = new EscapeWallOverlay(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_soldier1.getId()){
                foe = new EscapeSoldier1Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_soldier2.getId()){
                foe = new EscapeSoldier2Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_soldier3.getId()){
                foe = new EscapeSoldier3Foe(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_pak40.getId()){
                foe = new Pak40Actor(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_goto_end.getId()){
                foe = new EscapeEndActor(factoryGame);
            } else if (actor.target.getId() == CreatureType.escape_fred_dummy.getId()){
                foe = new EscapeFredDummyFoe(factoryGame);
            } else if (actor.target.getId() == CreatureType.end_exit.getId()) {
                foe = new EndExit(factoryGame);
            } else if (actor.target.getId() == CreatureType.end_bunker.getId()) {
                foe = new BunkerEntrance(factoryGame);
            } else if (actor.target.getId() == CreatureType.end_frank.getId()) {
                foe = new EndFrank(factoryGame);
            } else if (actor.target.getId() == CreatureType.end_merel.getId()) {
                foe = new EndMerel(factoryGame);
            } else if (actor.target.getId() == CreatureType.end_mother.getId()) {
                foe = new EndMotherFoe(factoryGame);
            } else {
                // Thrown for a type with no mapping. The message carries the numeric type id, and
                // creatures already built in this call are dropped.
                throw new IllegalStateException("Ongeldige foeId " + actor.target.getId());
            }
            // Added before its delay and script are set. The list holds the same object, so the
            // order of these lines does not change what ends up in the set.
            creaturesList.add(foe);
            // Same zero-means-default rule as for the hero. A step delay of 0.69 stays 0.69, while
            // 0 becomes act.delay.
            if (actor.delay != 0) {
                foe.timing.delay = actor.delay;
            } else {
                foe.timing.delay = act.delay;
            }
            // Each foe parses its own default act script from getScript() before any step
            // action is registered. It runs as the hero's entry script does, so its walks,
            // pauses and animations move on.
            foe.animationController.running = true;
            foe.animationController.parseActs(foe.getScript());

            // Only steps made with addWithAction carry an action, so for plain add steps nothing
            // is registered.
            if (actor.action != null) {
                if (actor.blocking) {
                    // Registration uses foe.game rather than factoryGame and keys the image map by
                    // the action's resource key with this foe's timing. Whether addBlocking or add
                    // is used follows the step's blocking flag.
                    foe.game.getBattlefieldView().imageMap.addBlocking(actor.action.getResourceKey(), foe.timing);
                } else {
                    foe.game.getBattlefieldView().imageMap.add(actor.action.getResourceKey(), foe.timing);
                }
            }
        }
        // A fresh FoeSet replaces whatever state.creatures held before, so foes from the previous
        // battlefield are not kept. If an unknown type threw above, state.creatures is left
        // untouched, though the hero delay may already have changed.
        foeSet.all.addAll(creaturesList);
        // Set only after the loop completes.
        state.creatures = foeSet;
        // Called on the hero whatever the scene type, including battlefields with no hero step
        // such as ausweis, suitcase and cpr.
        state.hero.animationController.skip();
        for (CreatureCore creature : state.creatures.all) {
            // Foes are skipped only when their controller holds acts, for example after getScript
            // parsed to at least one act.
            if (creature.animationController.hasActs()) {
                creature.animationController.skip();
            }
        }
    }
}
