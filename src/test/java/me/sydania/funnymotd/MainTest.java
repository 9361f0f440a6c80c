/*
 * Runs the plugin end to end through the simulated Server. It checks the written default config,
 * then sets, stops, times out and reloads a temporary MOTD, and reads each result with a ping.
 */
package me.sydania.funnymotd;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	static final String DEFAULT = "\u00a7aA Minecraft Server";

	@Test
	public void jobs() throws Exception {
		Path config = Path.of("target/plugins/TempMOTD/config.yml");
		// Removing the file makes the server start without a config, so the saved defaults can be
		// compared.
		Files.deleteIfExists(config);
		Server server = new Server(new File("target/plugins"));
		assertEquals("DefaultMOTD: '&aA Minecraft Server'\nTempMOTD: '&6%message%'\n", Files.readString(config));
		assertEquals(DEFAULT, server.ping());
		server.console("op: /TempMOTD 1 Hi");
		server.console("op: /tempmotd 60 Again");
		assertEquals("\u00a76Hi ", server.ping());
		server.console("op: /tempmotd stop");
		server.console("player: /tempmotd 60 Hi");
		assertThrows(NumberFormatException.class, () -> server.console("tempmotd x"));
		assertEquals(DEFAULT, server.ping());
		server.console("tempmotd 2 Hello &bworld");
		// 1.5 s lies inside the 2 s message; the next check at 2.5 s lies after it.
		Thread.sleep(1500);
		assertEquals("\u00a76Hello \u00a7bworld ", server.ping());
		Thread.sleep(1000);
		assertEquals(DEFAULT, server.ping());
		server.console("tempmotd 60 Hi");
		Files.writeString(config, "DefaultMOTD: '&cEdited'\n");
		server.console("tempmotd reload");
		assertEquals("\u00a7cEdited", server.ping());
	}
}
