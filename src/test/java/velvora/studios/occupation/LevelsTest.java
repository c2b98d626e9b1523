package velvora.studios.occupation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.battle.acts.Act;
import app.battle.acts.ActRunner;
import app.battle.acts.ActType;
import app.creature.CreatureCore;
import app.game.progress.GameProgressManager;
import app.progress.SceneType;
import game.view.battle.BattlefieldView;

/**
 * Every level of BattlefieldLoader is built and its start scripts run without an
 * exception and without a creature left waiting on a proceed that no script will give.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LevelsTest {

    /** Runs frames until the hero's script has ended (answering balloons as a player taps). */
    static void play(GameRobot robot, int maxFrames) {
        for (int frame = 0; frame < maxFrames; frame += 10) {
            robot.frames(10);
            BattlefieldView battle = robot.view.getBattlefieldView();
            if (battle == null) {
                return;
            }
            if (battle.conversation.waitingForTap) {
                robot.advance(700);
                robot.tap(640, 360);
            } else if (!battle.hero.animationController.isActive()) {
                return;
            }
        }
    }

    /** One frame's updates outside the render loop's catch, so a failing update shows. */
    static void update(BattlefieldView battle) {
        for (CreatureCore creature : battle.creatures.all) {
            if (creature.active) {
                creature.update();
            }
        }
        battle.hero.update();
    }

    /**
     * Creatures (hero included) stopped at a wait with acts after it that matter (more than a last
     * idle) while no running script still has a proceed for them.
     */
    static List<String> stuck(BattlefieldView battle) {
        List<CreatureCore> all = new ArrayList<>(battle.creatures.all);
        all.add(battle.hero);
        List<String> stuck = new ArrayList<>();
        for (CreatureCore waiting : all) {
            ActRunner runner = waiting.animationController;
            if (!runner.isActive() || !waiting.active || runner.actIndex < 0
                    || runner.currentAct().type != ActType.wait) {
                continue;
            }
            List<Act> after = runner.acts.subList(runner.actIndex + 1, runner.acts.size());
            if (after.isEmpty() || after.size() == 1 && after.get(0).type == ActType.idle) {
                continue;
            }
            boolean proceedComes = false;
            for (CreatureCore other : all) {
                ActRunner r = other.animationController;
                if (other == waiting || !r.isActive() || !other.active) {
                    continue;
                }
                boolean loops = r.actText.contains("go [");
                for (int i = loops ? 0 : Math.max(r.actIndex, 0); i < r.acts.size(); i++) {
                    Act act = r.acts.get(i);
                    if ((act.type == ActType.proceed || act.type == ActType.proceedwait)
                            && (act.name.equals(waiting.isHero() ? "hero" : waiting.type.name())
                            || act.name.equals("all") || act.name.equals("foes") && !waiting.isHero())) {
                        proceedComes = true;
                    }
                }
            }
            if (!proceedComes) {
                stuck.add(waiting.type + " at act " + runner.actIndex + " of '" + runner.actText + "'");
            }
        }
        return stuck;
    }

    /** Enters the level from the map's side and reports what went wrong, or nothing. */
    static List<String> check(GameRobot robot, int id) {
        List<String> faults = new ArrayList<>();
        try {
            // As a load of the game, the character states of a level left mid-run are gone.
            robot.view.getGameProgress().characterStates.states.clear();
            robot.view.startLevel(id, SceneType.scene, false);
            play(robot, 800);
            BattlefieldView battle = robot.view.getBattlefieldView();
            update(battle);
            if (battle.hero.animationController.isActive()) {
                faults.add("hero still scripted at act " + battle.hero.animationController.actIndex
                        + " of '" + battle.hero.animationController.actText + "'");
            }
            faults.addAll(stuck(battle));
        } catch (RuntimeException e) {
            faults.add(e.toString());
        }
        robot.view.endLevel();
        List<String> named = new ArrayList<>();
        for (String fault : faults) {
            named.add("level " + id + ": " + fault);
        }
        return named;
    }

    @Test
    public void everyLevelRunsItsStartScriptsFromTheMap() {
        GameRobot robot = GameRobot.start();
        robot.view.introView.isVisible = false;
        List<String> faults = new ArrayList<>();
        for (int id = 1; id <= 11; id++) {
            faults.addAll(check(robot, id));
        }
        GameProgressManager.startChapter(2, robot.view);
        for (int id = 20; id <= 28; id++) {
            faults.addAll(check(robot, id));
        }
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Entered by "load battlefield [n]" the loader gives the hero no entry script: he goes on
     * with the acts after the load, in the new level, and its creatures start as from the map.
     */
    @Test
    public void levelsEnteredByAScriptKeepTheHerosActs() {
        GameRobot robot = GameRobot.start();
        robot.view.introView.isVisible = false;
        robot.view.startLevel(7, SceneType.scene, false);
        play(robot, 200);
        robot.view.getBattlefieldView().hero.runScript(app.creature2.CreatureType.hero,
                "load battlefield [2], xy [700, 141], idle");
        play(robot, 100);
        BattlefieldView store = robot.view.getBattlefieldView();
        assertEquals(2, store.mapId);
        assertFalse(store.hero.animationController.isActive());
        assertEquals(700, store.hero.getMapX());
        assertTrue(stuck(store).isEmpty());
    }

    /** The suitcase close-up has no hero: no pixel of his frame shows where he stands. */
    @Test
    public void closeUpsShowNoHero() {
        GameRobot robot = GameRobot.start();
        BattlefieldView suitcase = robot.enter(11);
        robot.frames(1);
        Bitmap body = suitcase.hero.getBitmap();
        Rect bounds = suitcase.hero.getBounds(true);
        for (int x = 0; x < body.getWidth(); x += 4) {
            for (int y = 0; y < body.getHeight(); y += 4) {
                assertNotEquals(body.getPixel(x, y), BitmapSurfaceShadow.frame.getPixel(bounds.left + x, bounds.top + y));
            }
        }
    }
}
