/*
 * Drives the live wallpaper under Robolectric, advancing its game engine by hand in 0.05 s updates
 * and asserting on camera, scene, creatures and sound play counts. start creates the service under
 * screen qualifiers and joins the loading threads it spawns. show then makes and shows a wallpaper
 * engine and runs the first update, after which the scene is complete. tick, tap and
 * waitForTapPoint advance time and send taps the way a home screen does. children, plays and
 * positions read back the last scene layer, the play counters and sprite positions. The helpers
 * are static and package-visible so StartWallpaper can reuse them.
 */
package com.draletec.fishfartswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

	/**
	 * Robolectric qualifiers for a 480 by 800 dp screen at mdpi, where one dp is one pixel, so
	 * display and camera both measure 480 by 800 pixels.
	 */
	static final String PORTRAIT_480x800 = "w480dp-h800dp-mdpi";
	/**
	 * Length in seconds of every simulated update: 20 steps make one second, and the 4000-step
	 * guards below allow 200 seconds.
	 */
	static final float TICK = 0.05f;

	/** Creates the service as Android does and waits for its builder and sound threads. */
	static LiveWallpaper start(final String pQualifiers) throws InterruptedException {
		// Set before the service exists, since the tests expect the camera to take the display
		// size at creation.
		RuntimeEnvironment.setQualifiers(pQualifiers);
		// Threads alive before the service starts are excluded, so only new ones with the default
		// Thread- name are waited for. A thread that has already ended by the second look is
		// simply not seen.
		final Set<Thread> before = Thread.getAllStackTraces().keySet();
		final LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
		for (final Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				// Waits at most ten seconds per thread; after that the assertion fails the test
				// instead of letting it read a half-built scene.
				thread.join(10000);
				assertFalse("a loading thread did not finish", thread.isAlive());
			}
		}
		return service;
	}

	/** Creates the wallpaper's engine and shows it, as the home screen does, and runs one update. */
	static WallpaperService.Engine show(final LiveWallpaper pService) {
		// Each call makes a new wallpaper engine. getEngine is a different object: the game engine
		// holding camera, scene and managers.
		final WallpaperService.Engine engine = pService.onCreateEngine();
		engine.onVisibilityChanged(true);
		// This first update runs what the loading threads queued for the update thread, so the
		// scene is complete only after it. The startup test sees two children in the layer before
		// and more after.
		pService.getEngine().onUpdate(TICK);
		return engine;
	}

	static <T> List<T> children(final LiveWallpaper pService, final Class<T> pType) {
		// The creatures live in the scene's last child. Attach order is kept, so index 0 and 1 of
		// a Sprite search are the first two sprites attached.
		final Entity layer = pService.getEngine().getScene().getLastChild();
		final List<T> found = new ArrayList<T>();
		for (int i = 0; i < layer.getChildCount(); i++) {
			// isInstance also matches subclasses: fish, puffer and bubbles are sprites, so asking
			// for Sprite.class returns them too.
			if (pType.isInstance(layer.getChild(i))) {
				found.add(pType.cast(layer.getChild(i)));
			}
		}
		return found;
	}

	static int plays(final LiveWallpaper pService, final String pSound) {
		// Keys are full asset paths, so "pop" looks up mfx/pop.ogg. A name never loaded finds no
		// entry, and the call throws a NullPointerException.
		return pService.getEngine().getSoundManager().getSounds().get("mfx/" + pSound + ".ogg").getPlayCount();
	}

	static void tick(final LiveWallpaper pService, final float pSeconds) {
		// With pSeconds equal to TICK exactly one step runs, since t then equals TICK and the loop
		// ends. Longer spans run whole 0.05 s steps only, never a shorter last one.
		for (float t = 0; t < pSeconds; t += TICK) {
			pService.getEngine().onUpdate(TICK);
		}
	}

	static void tap(final WallpaperService.Engine pEngine, final Point pPoint) {
		// Sends the tap through the wallpaper engine's command hook, with x and y in surface
		// pixels, z 0, no extras and no result asked for.
		pEngine.onCommand(WallpaperManager.COMMAND_TAP, pPoint.x, pPoint.y, 0, null, false);
	}

	/**
	 * Ticks until the point pDX, pDY inside the sprite is on the screen and over no other touch
	 * area, and gives that point on the surface.
	 */
	static Point waitForTapPoint(final LiveWallpaper pService, final Sprite pSprite, final float pDX, final float pDY) {
		final Camera camera = pService.getEngine().getCamera();
		final Scene scene = pService.getEngine().getScene();
		// Gives up after 40000 steps, 2000 simulated seconds, with an AssertionError.
		for (int i = 0; i < 40000; i++) {
			// Turns the sprite-relative offset into surface pixels by subtracting the camera's
			// top-left corner, and the cast truncates. A sprite at x 300.7 with pDX 5 under a
			// camera at minX 0 gives 305. The scene's scale is not applied, which holds while it
			// is 1, as on the 480x800 start.
			final Point point = new Point((int) (pSprite.getX() + pDX - camera.getMinX()), (int) (pSprite.getY() + pDY - camera.getMinY()));
			// The point must lie inside the camera rectangle, from 0 up to but excluding width and
			// height.
			boolean alone = point.x >= 0 && point.y >= 0 && point.x < camera.getWidth() && point.y < camera.getHeight();
			for (final Sprite area : scene.getTouchAreas()) {
				// Every other touch area must miss the point, tested back in scene coordinates, so
				// no creature lying over or under the target can take the tap.
				alone &= area == pSprite || !area.contains(point.x + camera.getMinX(), point.y + camera.getMinY());
			}
			// Checked again because truncation can move the point just outside the sprite's edge.
			if (alone && pSprite.contains(point.x + camera.getMinX(), point.y + camera.getMinY())) {
				return point;
			}
			pService.getEngine().onUpdate(TICK);
		}
		throw new AssertionError("the sprite never came on screen alone");
	}

	@Test
	public void startSizesTheSceneFromTheDisplayAndBuildsIt() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		final Camera camera = service.getEngine().getCamera();
		assertEquals(480, camera.getWidth(), 0);
		assertEquals(800, camera.getHeight(), 0);
		// Eight textures and five sounds; the sounds are pop, the three fish farts and the puffer
		// fart listed in the tap test.
		assertEquals(8, service.getEngine().getTextureManager().getTexturesLoaded().size());
		assertEquals(5, service.getEngine().getSoundManager().getSounds().size());
		// The builder threads leave the scene to the engine's update thread.
		assertEquals(2, service.getEngine().getScene().getLastChild().getChildCount());
		// Nothing is touchable until the update in show has attached the creatures.
		assertEquals(0, service.getEngine().getScene().getTouchAreas().size());

		show(service);
		final List<Sprite> sprites = children(service, Sprite.class);
		// A long side of exactly 800 is hi-res: the large background, with step 50.
		assertEquals(1600, sprites.get(0).getTextureRegion().getWidth());
		// Pins the second sprite's x: 2 * (x + 106) = 800 + 350 = 1150, so x = 469.
		assertEquals(800 + 50 * 7, 2 * (sprites.get(1).getX() + 106), 0.01);
		// The scene stays unscaled at 480x800, which waitForTapPoint relies on.
		assertEquals(1, service.getEngine().getScene().getScaleX(), 0);

		assertEquals(2, children(service, Bubble.class).size());
		assertEquals(1, children(service, Puffer.class).size());
		assertEquals(4, children(service, ParticleSystem.class).size());
		final List<Fish> fish = children(service, Fish.class);
		assertEquals(3, fish.size());
		int types = 0;
		for (final Fish each : fish) {
			// Each fish sets the bit of its type, so fish of types 1, 2 and 3 give 0b1110. Types
			// 1, 1, 2 would give 0b0110, and a type 0 would set bit 0.
			types |= 1 << each.mFishType;
		}
		assertEquals(0b1110, types);
		// Six touch areas: two bubbles, the puffer and three fish.
		assertEquals(6, service.getEngine().getScene().getTouchAreas().size());
	}

	@Test
	public void fishSwimAtTheirTypeSpeedAndTurnPastTheEdge() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		show(service);
		// Speed ranges in pixels per second by fish type, lower bound included and upper excluded.
		// Row 0 is unused because no fish has type 0.
		final float[][] speeds = { null, { 62.5f, 125 }, { 200, 400 }, { 25, 50 } };
		for (final Fish fish : children(service, Fish.class)) {
			float x = fish.getX();
			tick(service, TICK);
			// One step moves a type-1 fish between 62.5 * 0.05 = 3.125 and 6.25 pixels.
			final float dx = fish.getX() - x;
			assertTrue(Math.abs(dx) / TICK >= speeds[fish.mFishType][0] && Math.abs(dx) / TICK < speeds[fish.mFishType][1]);
			// A horizontally flipped texture means the fish swims left.
			assertEquals(dx < 0, fish.getTextureRegion().isFlippedHorizontal());

			// Keeps stepping while each step still moves the same way as the first. The reversing
			// step ends the loop, with x holding the position before it.
			for (int i = 0; (fish.getX() - x) * dx > 0; i++) {
				assertTrue("the fish never turned", i < 4000);
				x = fish.getX();
				tick(service, TICK);
			}
			assertEquals(dx > 0, fish.getTextureRegion().isFlippedHorizontal());
			// A fish heading right turns only once x reaches 20 pixels short of the screen width.
			// One heading left turns once its right edge is within 20 pixels of 0.
			if (dx > 0) {
				assertTrue(fish.getX() >= fish.mScreenWidth - 20);
			} else {
				assertTrue(fish.getX() <= 20 - fish.getTextureRegion().getWidth());
			}
			// Fish keep to the middle half of the height: 200 to 600 on an 800-pixel screen.
			assertTrue(fish.getY() >= fish.mScreenHeight * 0.25f && fish.getY() <= fish.mScreenHeight * 0.75f);
		}
	}

	@Test
	public void tappingAFishMakesItDashOnceAndFart() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		final WallpaperService.Engine engine = show(service);

		// A tap the test expects to hit no creature must play nothing.
		tap(engine, new Point(240, 20));
		for (final String sound : new String[] { "pop", "fishfart1", "fishfart2", "fishfart3", "pufferfart" }) {
			assertEquals(0, plays(service, sound));
		}

		final Fish fish = children(service, Fish.class).get(0);
		// Five pixels in from the fish's top-left corner, taken only when no other creature covers
		// that spot.
		final Point point = waitForTapPoint(service, fish, 5, 5);
		tap(engine, point);
		// The sound is chosen by fish type, fishfart1 to fishfart3.
		assertEquals(1, plays(service, "fishfart" + fish.mFishType));
		int spawning = 0;
		for (final ParticleSystem system : children(service, ParticleSystem.class)) {
			spawning += system.isParticlesSpawnEnabled() ? 1 : 0;
		}
		assertEquals(1, spawning);
		// A second tap during the dash plays no second fart.
		tap(engine, point);
		assertEquals(1, plays(service, "fishfart" + fish.mFishType));

		final float x = fish.getX();
		tick(service, TICK);
		// The dash moves 500 px/s in the facing direction: 25 pixels per step, negative when
		// flipped.
		assertEquals((fish.getTextureRegion().isFlippedHorizontal() ? -500 : 500) * TICK, fish.getX() - x, 0.01);
	}

	@Test
	public void tappingThePufferBlowsItUpAndItRisesAway() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		final WallpaperService.Engine engine = show(service);
		final Puffer puffer = children(service, Puffer.class).get(0);
		ParticleSystem particles = null;
		for (final ParticleSystem system : children(service, ParticleSystem.class)) {
			// Picks the system with a circle emitter; if several had one, the last in the layer
			// would win.
			if (system.getParticleEmitter() instanceof CircleParticleEmitter) {
				particles = system;
			}
		}
		// The puffer idles at half size.
		assertEquals(0.5f, puffer.getScaleX(), 0);

		for (int fart = 1; fart <= 2; fart++) {
			// The whole sequence runs twice, so a second blow-up after respawning is checked too.
			tap(engine, waitForTapPoint(service, puffer, 74, 51));
			assertEquals(fart, plays(service, "pufferfart"));
			// Blown up at once: full size and tile 4.
			assertEquals(1, puffer.getScaleX(), 0);
			assertEquals(4, puffer.getCurrentTileIndex());
			int frames = 0;
			// Over the next PARTICLE_TIMING - 1 updates only tiles 4 and 5 may show (0b110000),
			// and particles keep spawning. The PARTICLE_TIMING-th update stops them and has
			// started the rotation.
			for (int i = 1; i < Puffer.PARTICLE_TIMING; i++) {
				service.getEngine().onUpdate(TICK);
				frames |= 1 << puffer.getCurrentTileIndex();
			}
			assertEquals(0b110000, frames);
			assertTrue(particles.isParticlesSpawnEnabled());
			service.getEngine().onUpdate(TICK);
			assertFalse(particles.isParticlesSpawnEnabled());
			assertTrue(puffer.getRotation() > 0);

			final boolean wasLeft = puffer.getTextureRegion().isFlippedHorizontal();
			float y = puffer.getY();
			// Steps until the scale leaves 1, which marks the respawn. y keeps the position from
			// the step before, and that must be 150 pixels or more above the top.
			for (int i = 0; puffer.getScaleX() == 1; i++) {
				assertTrue("the puffer never rose away", i < 4000);
				y = puffer.getY();
				service.getEngine().onUpdate(TICK);
			}
			assertTrue(y <= -150);
			assertEquals(0.5f, puffer.getScaleX(), 0);
			assertEquals(0, puffer.getRotation(), 0);
			// Back to a small frame, tile 3 or below, now facing the other way.
			assertTrue(puffer.getCurrentTileIndex() <= 3);
			assertEquals(!wasLeft, puffer.getTextureRegion().isFlippedHorizontal());
			// The respawning update already moves it up to 75 px/s * TICK.
			assertTrue(wasLeft ? puffer.getX() < 5 : puffer.getX() > puffer.mScreenWidth - 5);
		}
	}

	@Test
	public void bubblesRiseAndStartAgainBelowWhenPoppedOrGone() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		final WallpaperService.Engine engine = show(service);
		final Bubble bubble = children(service, Bubble.class).get(0);

		final float y = bubble.getY();
		tick(service, 1);
		// Rises more than 20 pixels in one second.
		assertTrue(bubble.getY() < y - 20);
		tap(engine, waitForTapPoint(service, bubble, 24, 24));
		assertEquals(1, plays(service, "pop"));
		// A pop moves the bubble at once to the bottom edge or below.
		assertTrue(bubble.getY() >= bubble.mScreenHeight);

		// Waits until the bubble is over 50 pixels above the top. One more step must then put it
		// back within 5 pixels of the height, with no pop sound.
		for (int i = 0; bubble.getY() >= -50; i++) {
			assertTrue("the bubble never left the top", i < 4000);
			tick(service, TICK);
		}
		tick(service, TICK);
		assertTrue(bubble.getY() >= bubble.mScreenHeight - 5);
		assertEquals(1, plays(service, "pop"));
	}

	@Test
	public void scrollingPansTheCamera() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		// xOffset 0.5, step 0.25, xPixels -350, on an engine that was never shown, yet the camera
		// moves at once. The expected centre 415 + 350 = 765 puts its left edge at 765 - 240 =
		// 525, and the height stays centred at 400.
		service.onCreateEngine().onOffsetsChanged(0.5f, 0, 0.25f, 0, -350, 0);
		final Camera camera = service.getEngine().getCamera();
		assertEquals(415 + 350, camera.getCenterX(), 0);
		assertEquals(400, camera.getCenterY(), 0);
	}

	@Test
	public void rotatingRescalesTheSceneAndHandsOnNewBounds() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		show(service);
		rotate(service, Configuration.ORIENTATION_LANDSCAPE);
		// From a 480x800 start, landscape scales x by 480 / 800 * 1.2 = 0.72 and y by 800 / 480 *
		// 1.2 = 2.0.
		assertEquals(480f / 800 * 1.2f, service.getEngine().getScene().getScaleX(), 0.0001);
		assertEquals(800f / 480 * 1.2f, service.getEngine().getScene().getScaleY(), 0.0001);
		// The creatures receive the rotated bounds: height 480, and the bubbles a width of 800 +
		// 50 * 7 = 1150.
		for (final Fish fish : children(service, Fish.class)) {
			assertEquals(480, fish.mScreenHeight, 0);
		}
		assertEquals(480, children(service, Puffer.class).get(0).mScreenHeight, 0);
		for (final Bubble bubble : children(service, Bubble.class)) {
			assertEquals(480, bubble.mScreenHeight, 0);
			assertEquals(800 + 50 * 7, bubble.mScreenWidth, 0);
		}
	}

	@Test
	public void hidingTheWallpaperPausesIt() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		final WallpaperService.Engine engine = show(service);
		// The positions of all touchable creatures serve as the sign of motion.
		final List<Sprite> creatures = service.getEngine().getScene().getTouchAreas();
		tick(service, TICK);
		// Hidden after one step of motion. The next second must move nothing, and a second after
		// showing again something must have moved.
		engine.onVisibilityChanged(false);
		final String hidden = positions(creatures);
		tick(service, 1);
		assertEquals(hidden, positions(creatures));
		engine.onVisibilityChanged(true);
		tick(service, 1);
		assertFalse(hidden.equals(positions(creatures)));
	}

	@Test
	public void randomArrayCyclesThroughItsHundredValues() {
		final RandomArray random = new RandomArray();
		final float[] drawn = new float[100];
		for (int i = 0; i < 100; i++) {
			drawn[i] = random.getNextRandom();
			assertTrue(drawn[i] >= 0 && drawn[i] < 1);
		}
		// Each call advances the index before reading, so the first draw is entry 1 and the
		// hundredth wraps to entry 0.
		assertEquals(random.mRandomArray[1], drawn[0], 0);
		assertEquals(random.mRandomArray[0], drawn[99], 0);
		// The 101st draw starts the cycle again at entry 1, scaled by the argument: drawn[0] *
		// 600.
		assertEquals(drawn[0] * 600, random.getNextRandom(600), 0.0001);
	}

	@Test
	public void aTurnEndsTheDashAndLetsTheFishBeTappedAgain() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		show(service);
		final Fish fish = children(service, Fish.class).get(0);
		final String sound = "fishfart" + fish.mFishType;
		// Touches the fish directly, with no coordinates, skipping the tap path.
		fish.onAreaTouched(null, 0, 0);
		final boolean flipped = fish.getTextureRegion().isFlippedHorizontal();
		for (int i = 0; fish.getTextureRegion().isFlippedHorizontal() == flipped; i++) {
			assertTrue("the fish never turned", i < 4000);
			tick(service, TICK);
		}
		// After the turn, no particle system spawns any longer.
		for (final ParticleSystem system : children(service, ParticleSystem.class)) {
			assertFalse(system.isParticlesSpawnEnabled());
		}
		final float x = fish.getX();
		tick(service, TICK);
		// Speed is back under 400 px/s, below the dash's 500 and within every type's upper bound.
		assertTrue(Math.abs(fish.getX() - x) < 400 * TICK);
		fish.onAreaTouched(null, 0, 0);
		// A touch after the turn plays the fart a second time.
		assertEquals(2, plays(service, sound));
	}

	@Test
	public void aPufferLeavingTheSideComesBackOnTheOtherSide() throws InterruptedException {
		final LiveWallpaper service = start(PORTRAIT_480x800);
		show(service);
		final Puffer puffer = children(service, Puffer.class).get(0);
		final boolean wasLeft = puffer.getTextureRegion().isFlippedHorizontal();
		// Waits, with no tap, for the puffer's facing to flip; this is the sign that it left one
		// side and came back on the other.
		for (int i = 0; puffer.getTextureRegion().isFlippedHorizontal() == wasLeft; i++) {
			assertTrue("the puffer never left", i < 4000);
			tick(service, TICK);
		}
		assertTrue(wasLeft ? puffer.getX() < 5 : puffer.getX() > puffer.mScreenWidth - 5);
		assertEquals(0.5f, puffer.getScaleX(), 0);
		assertEquals(0, plays(service, "pufferfart"));
	}

	@Test
	public void screenSizeSetsCameraStepBackgroundAndScale() throws InterruptedException {
		LiveWallpaper service = start("w1280dp-h720dp-mdpi");
		assertEquals(1280, service.getEngine().getCamera().getWidth(), 0);
		assertEquals(720, service.getEngine().getCamera().getHeight(), 0);
		List<Sprite> sprites = children(service, Sprite.class);
		// Landscape 1280x720 uses step 125: 2 * (x + 106) = 1280 + 875 = 2155, so x = 971.5. It
		// gets the large background and scene scale 1.2.
		assertEquals(1280 + 125 * 7, 2 * (sprites.get(1).getX() + 106), 0.01);
		assertEquals(1600, sprites.get(0).getTextureRegion().getWidth());
		assertEquals(1.2f, service.getEngine().getScene().getScaleX(), 0);

		service = start("w320dp-h480dp-mdpi");
		sprites = children(service, Sprite.class);
		// 320x480, with a long side of 480, gets the 1024-wide background and scale 1. Step 50
		// gives x = 830 / 2 - 106 = 309.
		assertEquals(480 + 50 * 7, 2 * (sprites.get(1).getX() + 106), 0.01);
		assertEquals(1024, sprites.get(0).getTextureRegion().getWidth());
		assertEquals(1, service.getEngine().getScene().getScaleX(), 0);
	}

	@Test
	public void rotationScalesDependOnTheStartingOrientation() throws InterruptedException {
		LiveWallpaper service = start("w1280dp-h720dp-mdpi");
		rotate(service, Configuration.ORIENTATION_PORTRAIT);
		// Landscape start turned to portrait: x scale 1280 / 720 * 1.2 ≈ 2.133 and y scale 720 /
		// 1280 * 1.2 = 0.675. Turning back restores 1.2.
		assertEquals(1280f / 720 * 1.2f, service.getEngine().getScene().getScaleX(), 0.0001);
		assertEquals(720f / 1280 * 1.2f, service.getEngine().getScene().getScaleY(), 0.0001);
		rotate(service, Configuration.ORIENTATION_LANDSCAPE);
		assertEquals(1.2f, service.getEngine().getScene().getScaleY(), 0);

		service = start("w720dp-h1280dp-mdpi");
		// A portrait start uses 1.4 instead: 720 / 1280 * 1.4 = 0.7875 and 1280 / 720 * 1.4 ≈
		// 2.489. Returning to portrait then gives 1.2, not 1.4.
		rotate(service, Configuration.ORIENTATION_LANDSCAPE);
		assertEquals(720f / 1280 * 1.4f, service.getEngine().getScene().getScaleX(), 0.0001);
		assertEquals(1280f / 720 * 1.4f, service.getEngine().getScene().getScaleY(), 0.0001);
		rotate(service, Configuration.ORIENTATION_PORTRAIT);
		assertEquals(1.2f, service.getEngine().getScene().getScaleX(), 0);
	}

	private static void rotate(final LiveWallpaper pService, final int pOrientation) {
		// Copies the current configuration so only the orientation differs, and calls the service
		// directly; Robolectric's qualifiers and display stay as they were.
		final Configuration config = new Configuration(pService.getResources().getConfiguration());
		config.orientation = pOrientation;
		pService.onConfigurationChanged(config);
	}

	private static String positions(final List<Sprite> pSprites) {
		// Joins all positions into one string so that two snapshots compare with equals.
		final StringBuilder text = new StringBuilder();
		for (final Sprite sprite : pSprites) {
			text.append(sprite.getX()).append(',').append(sprite.getY()).append(' ');
		}
		return text.toString();
	}
}
