/*
 * Drives the plug-in named in plugin.yml through a Server built on a fresh temporary folder, which
 * enables it and leaves its config.yml there. The hit helper fires one damage event from a new
 * player and returns him, so a test reads the plug-in's response from his velocity and received
 * list. Tests edit config.yml between two Servers or before a reload command to check which
 * settings take effect.
 */
package com.evnelio.AnimalPunchs;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.EntityEffect;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each job of the plug-in with the stand-in server as its host.
 */
public class AnimalPunchsTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Path config()
	{
		// The folder name comes from plugin.yml's name entry, so this path holds only while that
		// name is AnimalPunchs.
		return tmp.getRoot().toPath().resolve("AnimalPunchs/config.yml");
	}

	private Player hit(Server server, String world, EntityType type, String... permissions) throws Exception
	{
		Player steve = new Player("Steve", new World(world), permissions);
		server.getPluginManager().callEvent(new EntityDamageByEntityEvent(steve, type));
		return steve;
	}

	@Test
	public void enableWritesDefaultsAndKeepsTheAdminsEdits() throws Exception
	{
		new Server(tmp.getRoot());
		String text = new String(Files.readAllBytes(config()));
		assertTrue(text.startsWith("# Please visit"));
		// Renames each world: key to survival: and turns each 1.0 into 4.0; the next Server must
		// keep these edits, and the test expects a push of at least 2 there.
		Files.write(config(), text.replace("world:", "survival:").replace("1.0", "4.0").getBytes());
		Server server = new Server(tmp.getRoot());
		assertTrue(hit(server, "survival", EntityType.PIG).getVelocity().y >= 2);
		// The edit removed the world key, so a push there shows the defaults from the jar still
		// fill it in.
		assertTrue(hit(server, "world", EntityType.PIG).getVelocity().y >= 0.5);
	}

	@Test
	public void reloadAppliesTheEditedFileForTheConsoleOnly() throws Exception
	{
		Server server = new Server(tmp.getRoot());
		Files.write(config(), "world: {pig: {enable: false}}".getBytes());
		Player steve = new Player("Steve", null);
		assertFalse(server.dispatchCommand(steve, "ap reload"));
		assertEquals(Arrays.asList("\u00A7c[AnimalPunchs] Permission denied."), steve.received);
		// A sender that is not a Player acts as the console here.
		assertTrue(server.dispatchCommand(new CommandSender() {}, "ap reload"));
		// Nothing received shows that the reloaded setting, which turns pig off in world, is in
		// force.
		assertTrue(hit(server, "world", EntityType.PIG).received.isEmpty());
	}

	@Test
	public void punchPushesUpAndShowsTheMessage() throws Exception
	{
		Player steve = hit(new Server(tmp.getRoot()), "world", EntityType.HORSE);
		assertTrue(steve.getVelocity().y >= 0.5);
		// The effect must come before the message.
		assertEquals(Arrays.asList(EntityEffect.HURT, "\u00A7cNeigh!"), steve.received);
	}

	@Test
	public void noPunchOutsideTheConfiguredWorldsAnimalsAndPermission() throws Exception
	{
		Server server = new Server(tmp.getRoot());
		// An unlisted world, a non-animal type and the nopunch permission must each leave nothing
		// received and no upward push.
		for (Player steve : Arrays.asList(hit(server, "nether", EntityType.PIG), hit(server, "world", EntityType.PLAYER),
				hit(server, "world", EntityType.PIG, "animalpunchs.nopunch")))
			assertTrue(steve.received.isEmpty() && steve.getVelocity().y == 0);
	}

	@Test
	public void disablePrints() throws Exception
	{
		Server server = new Server(tmp.getRoot());
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.disable();
		System.setOut(stdout);
		assertEquals("[AnimalPunchs] disabled!", out.toString().trim());
	}
}
