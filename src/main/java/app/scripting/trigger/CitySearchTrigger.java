/*
 * Checks the hero's position, direction, inventory and story flags on the city map, and on a match
 * stops the player and starts a scripted scene. Branches are tried in order and the first match
 * wins: the soldier's search, the has-gun remark, the end-of-map line, a one-time basket-gun line,
 * and a silent flag update. Every branch except the last returns true. The last adds a flag and
 * falls through to false.
 */
package app.scripting.trigger;

import game.view.GameView;
import app.creature2.CreatureType;
import app.creature.CreatureCore;
import app.game.core.inventory.ItemType;
import app.game.core.story.StoryFlag;

public class CitySearchTrigger implements Trigger {
    public final GameView game;
    /**
     * Set only by the basket-gun branch, so that line plays once per trigger instance.
     */
    public boolean fired;

    public CitySearchTrigger(GameView game) {
        this.game = game;
        this.fired = false;
    }

    @Override
    public boolean isTriggered() {
        // Example: the search has started but not finished, the hero has no gun, soldier1 is
        // active, and the player moves right at map x 800, between 700 and 833; the search starts.
        // At x 800 holding the gun this branch fails and the has-gun branch matches instead.
        if(game.hasCompleted(StoryFlag.ch1_city_search_started)
                && !game.hasCompleted(StoryFlag.ch1_soldier1_had_searched)
                && game.getBattlefieldView().player.getMapX() > 700
                && game.getBattlefieldView().player.getMapX() < 833
                && game.getBattlefieldView().player.isMovingRight()
                && !game.hasInventoryItem(ItemType.gun)
                && game.getBattlefieldView().creatures.get(CreatureType.city_soldier1).active) {
            game.getBattlefieldView().player.stop();

            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            // The hero's proceed names city_soldier1 and the soldier's proceed names hero, so the
            // two scripts are written to pair up. The searched flag comes from the done step
            // inside this script, not from this method.
            spriteFor.runScript( spriteFor.creatureType,
            "wait, " +
                    "dest x [769], " +
                    "dir [right], " +
                    "move idle [hero_search], " +
                    "proceed [" + CreatureType.city_soldier1 + "], " +
                    "done [" + StoryFlag.ch1_soldier1_had_searched + "], " +
                    "wait, unmove idle, " +
                    "dest x [1400]" );

            CreatureCore cityCursor = game.getSpriteFor(CreatureType.city_soldier1);
            cityCursor.runScript( cityCursor.creatureType,
                    "move idle [city_soldier1_waiting], " +
                            "text [city_soldier1_no_pass_1], " +
                            "proceed [hero], " +
                            "wait, " +
                            "animate search times [1][default], " +
                            "text [city_soldier1_no_pass_2], " +
                            "proceed [hero]" );
            return true;
        } else if(game.hasCompleted(StoryFlag.ch1_city_search_started)
                && game.hasInventoryItem(ItemType.gun)
                && game.getBattlefieldView().player.getMapX() > 420
                && game.getBattlefieldView().player.isMovingRight()) {
            // play the has-gun scene
            game.getBattlefieldView().player.stop();


            // Has no upper x bound, so it matches anywhere
            // past x 420 while moving right with the gun.
            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            // No story flag is set here, so this scene can start again on any later call that
            // meets the same conditions.
            spriteFor.runScript( spriteFor.creatureType, "move idle [hero_think], " +
                    "idle, " +
                    "text [city_soldier1_hero_has_gun_1], " +
                    "text [city_soldier1_hero_has_gun_2], " +
                    "unmove idle");

            return true;
        } else if(game.getBattlefieldView().background.reachedBy(game.getBattlefieldView().player)) {
            game.getBattlefieldView().player.stop();
            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript(spriteFor.creatureType, "text [general_hero_end_of_map]");

            return true;

        } else if(!fired
                && game.hasInventoryItem(ItemType.basket_gun)
                && game.getBattlefieldView().player.getMapX() > 1410
                && game.getBattlefieldView().player.getMapX() < 1560
                && game.getBattlefieldView().player.isMovingRight()) {
            fired = true;

            game.getBattlefieldView().player.stop();
            CreatureCore spriteFor = game.getSpriteFor(CreatureType.hero);
            spriteFor.runScript( spriteFor.creatureType,
            "text [city_soldier1_hero_yes_it_worked_1]" );

            return true;
        } else if(!game.hasCompleted(StoryFlag.ch1_dirk_fred_johnny_in_basement)
                && game.hasCompleted(StoryFlag.ch1_pieter_has_camera)
                && game.hasCompleted(StoryFlag.ch1_fred_has_gun)
                && game.getBattlefieldView().player.getMapX() > 1700
                && game.getBattlefieldView().player.getMapX() < 1900) {
            // Adds the flag directly, without stopping the player or running a script, then falls
            // through to return false.
            game.getGameProgress().completedStories.add(StoryFlag.ch1_dirk_fred_johnny_in_basement);
        }

        return false;
    }
}
