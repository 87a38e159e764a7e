/*
 * Runs the plugin end to end on the stub server and checks what it prints and the YAML files it
 * writes. Each test feeds console lines through run, then matches the captured output or reads a
 * file back with file. Every run call builds a new Server on the same temporary folder, so a later
 * call restarts the plugin on the data an earlier call saved.
 */
package ttg.sign;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * System.out is swapped for a UTF-8 buffer while the lines run and then put back, so every
	 * printed message returns as one string.
	 */
	String run(String... lines) throws Exception{
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Server server = new Server(tmp.getRoot());
		for(String line : lines) server.console(line);
		System.setOut(out);
		return bytes.toString("UTF-8");
	}

	String file(String name) throws Exception{
		return Files.readString(tmp.getRoot().toPath().resolve("plugins/TeleportSign/" + name));
	}

	@Test
	public void joinStoresLevelOneAndKeepsAStoredLevel() throws Exception{
		run("join Piet");
		// Only Piet has joined, so the file's last entry is his, with the starting level 1.
		assertTrue(file("leveldata.yml").endsWith(": 1\n"));
		run("join Piet", "op Piet", "cmd Piet mttp setlevel Piet 4");
		// A fresh server rejoins Piet after setlevel stored 4, and the level must still be 4, so a
		// join keeps a stored level.
		run("join Piet");
		assertTrue(file("leveldata.yml").endsWith(": 4\n"));
	}

	@Test
	public void signIsFormattedOrBroken() throws Exception{
		String out = run("join Piet", "op Piet", "cmd Piet mttp set Ams 3", "sign Piet 1 64 1 [MT-TP]|to|Ams", "sign Piet 2 64 2 [mt-tp]|naar|Ams");
		assertTrue(out.contains("Sign: §7[§2T§aeleporter§7] | §2T§ao | Ams | §3[§bLevel§3] §73"));
		// The second sign says naar instead of to, so after the plugin's complaint the server
		// finds it removed.
		assertTrue(out.endsWith("niet goed gemaakt!\nThe sign broke\n"));
	}

	@Test
	public void clickTeleportsFromTheWarpsLevelOnOrAsksForAWarp() throws Exception{
		String out = run("join Piet", "op Piet", "cmd Piet mttp set One 1", "cmd Piet mttp set Two 2", "sign Piet 1 64 1 [mt-tp]|to|One", "sign Piet 2 64 2 [mt-tp]|to|Two",
				"sign Piet 3 64 3 [mt-tp]|to", "sign Piet 4 64 4 [mt-tp]|to|Nope", "click Piet 1 64 1", "click Piet 2 64 2", "click Piet 3 64 3", "click Piet 4 64 4");
		// (?s) lets .* cross newlines; in order, the level-1 warp teleports, the level-2 warp is
		// refused, then the blank and unknown warp lines each get a message.
		assertTrue(out.matches("(?s).*One§3!\nPiet teleported.*niet level: §b2.*geen stad ingevuld!\n.*De stad bestaat niet!\n"));
	}

	@Test
	public void setSavesTheWarpAtThePlayersBlock() throws Exception{
		run("join Piet", "op Piet", "move Piet 10.5 70 -3.2 90 0", "cmd Piet mttp set Ams 2");
		// The block is floored, so x 10.5 becomes 10 and z -3.2 becomes -4, while yaw and pitch
		// stay as given.
		assertEquals("Ams:\n  world: world\n  x: 10\n  y: 70\n  z: -4\n  yaw: 90.0\n  pitch: 0.0\n  level: 2\n", file("config.yml"));
	}

	@Test
	public void setlevelStoresTheLevelOfAnOnlinePlayer() throws Exception{
		String out = run("join Piet", "op Piet", "cmd Piet mttp setlevel Piet 2", "cmd Piet mttp setlevel Kees 3");
		assertTrue(file("leveldata.yml").endsWith(": 2\n"));
		assertTrue(out.endsWith("De speler is niet online!\n"));
	}

	@Test
	public void warpTeleports() throws Exception{
		String out = run("join Piet", "op Piet", "move Piet 3 70 3 0 0", "cmd Piet mttp set Ams 5", "cmd Piet mttp warp Nope", "cmd Piet mttp warp Ams");
		assertTrue(out.contains("bestaat niet!"));
		assertTrue(out.endsWith("Piet teleported to Location[world=World[name=world], x=3.0, y=70.0, z=3.0, yaw=0.0, pitch=0.0]\n"));
	}

	@Test
	public void consoleAndPlayersWithoutPermissionAreRefused() throws Exception{
		String out = run("join Jan", "cmd Jan mttp set Ams 1", "cmd Jan mttp setlevel Jan 2", "cmd Jan mttp warp Ams", "sign Jan 1 64 1 [mt-tp]|to|Ams", "cmd Console mttp warp Ams", "cmd Jan mttp");
		// split yields one more piece than there are occurrences, so the phrase must appear
		// exactly four times.
		assertEquals(4, out.split("geen toestemming").length - 1);
		assertTrue(out.endsWith("uitvoeren!\n[Jan] §cError: gebruik /mttp [set|setlevel|warp]\n"));
	}
}
