/*
 * Runs the plug-in on the test classpath end to end. Each test gets a new Server that loads it
 * with its data folder inside a temporary directory, then joins Alex and Steve. The test types
 * console lines and compares what they printed. Standard output goes into a UTF-8 buffer that run
 * clears first, so each call returns only its own lines' output. Player state is read back through
 * the list line, and config reloads are checked by rewriting config.yml on disk before the reload
 * command.
 */
package commands2.me.fragment.Me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import standin.Server;

/** Loads the plug-in as the stand-in server does and types console lines into it. */
public class UserEventsTest {
    /**
     * A new folder is made per test and deleted after it, so every enable starts with no
     * config.yml under it.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Kept so stop can put the real stream back; without that, later tests and JUnit's own output
     * would land in a dead buffer.
     */
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        // Swapped before the server exists, so nothing it prints reaches the console; UTF-8 here
        // matches the decoding in run, which keeps § intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server();
        // Data folders go under the temporary root, so config() at UserEvents/config.yml points at
        // the file enabling wrote.
        server.load(getClass().getClassLoader(), plugins.getRoot());
        // Health 5 and food 3 sit below 20, so feed and heal show up in list, e.g. feed takes food
        // from 3 to 20 and leaves health at 5.0.
        run("join Alex 5 3", "join Steve 5 3");
    }

    @After
    public void stop() {
        System.setOut(stdout);
    }

    /** What the lines print, § shown as $. */
    private String run(String... lines) {
        // Drops earlier output, including the join and enable lines, so the result holds only what
        // these lines print.
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        // § becomes $ so expectations stay plain ASCII: §aGod mode reads $aGod mode.
        return out.toString(StandardCharsets.UTF_8).replace('\u00a7', '$');
    }

    /** The player's line in list: name, health, food, allow-flight, invulnerable. */
    private String player(String name) {
        // Matching the name plus a space keeps Alex from matching a longer name that starts with
        // Alex; null when no such player is listed.
        return run("list").lines().filter(line -> line.startsWith(name + " ")).findFirst().orElse(null);
    }

    private File config() {
        return new File(plugins.getRoot(), "UserEvents/config.yml");
    }

    private void editFeedMessage() throws Exception {
        // The whole file is replaced with only a feed message; the quotes are needed because an
        // unquoted leading & is a YAML anchor.
        Files.writeString(config().toPath(), "feed:\n  message:\n  - '&bFed again'\n");
    }

    @Test
    public void enablingWritesTheDefaultConfig() throws Exception {
        Yaml yaml = new Yaml();
        // Both sides are parsed before comparing, so key order, quoting and layout may differ;
        // only the content must match.
        Object defaults = yaml.load(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8));
        assertEquals(defaults, yaml.load(new FileReader(config(), StandardCharsets.UTF_8)));
    }

    @Test
    public void godTogglesInvulnerability() {
        assertEquals("[Alex] $aGod mode enabled.\n", run("Alex /god"));
        assertEquals("Alex health=5.0 food=3 allow-flight=false invulnerable=true", player("Alex"));
        assertEquals("[Alex] $cGod mode disabled.\n", run("Alex /god"));
        assertEquals("Alex health=5.0 food=3 allow-flight=false invulnerable=false", player("Alex"));
        // No [name] prefix, so the line went to the console sender.
        assertEquals("/god (players only) toggles invulnerability\n", run("/god"));
    }

    @Test
    public void feedFeedsTheSenderOrTheNamedPlayer() {
        assertEquals("[Alex] $aYou have been fed.\n", run("Alex /feed"));
        assertEquals("Alex health=5.0 food=20 allow-flight=false invulnerable=false", player("Alex"));
        // The target's message is printed before the sender's, and $e colours the other player's
        // name.
        assertEquals("[Steve] $aYou have been fed by $eAlex$a.\n[Alex] $aYou fed $eSteve$a.\n", run("Alex /feed Steve"));
        assertEquals("Steve health=5.0 food=20 allow-flight=false invulnerable=false", player("Steve"));
    }

    @Test
    public void healHealsAndFeedsTheSenderOrTheNamedPlayer() {
        assertEquals("[Alex] $aYou have been healed.\n", run("Alex /heal"));
        assertEquals("Alex health=20.0 food=20 allow-flight=false invulnerable=false", player("Alex"));
        assertEquals("[Steve] $aYou have been healed by $eAlex$a.\n[Alex] $aYou healed $eSteve$a.\n", run("Alex /heal Steve"));
        assertEquals("Steve health=20.0 food=20 allow-flight=false invulnerable=false", player("Steve"));
    }

    @Test
    public void flyTogglesFlight() {
        assertEquals("[Alex] $aFlight enabled.\n", run("Alex /fly"));
        assertEquals("Alex health=5.0 food=3 allow-flight=true invulnerable=false", player("Alex"));
        assertEquals("[Alex] $cFlight disabled.\n", run("Alex /fly"));
        assertEquals("Alex health=5.0 food=3 allow-flight=false invulnerable=false", player("Alex"));
    }

    @Test
    public void uerReloadsTheConfig() throws Exception {
        editFeedMessage();
        // From the console the reply has no prefix, and the next feed shows the edited message,
        // proving the file was read again.
        assertEquals("$aconfig.yml reloaded.\n", run("/uer"));
        assertEquals("[Alex] $bFed again\n", run("Alex /feed"));
    }

    @Test
    public void usereventsSendsTheHelpOrReloads() throws Exception {
        String help = run("/userevents");
        // Only the first and last lines are pinned, so the help's middle lines may change.
        assertTrue(help.startsWith("$6|---------------$d[UserEvents]$6") && help.endsWith("/uer $cFor reloading config.yml\n"));
        // With (?m), ^ matches at each line start but not after the final newline, so every help
        // line gains exactly one [Alex] prefix.
        assertEquals(help.replaceAll("(?m)^", "[Alex] "), run("Alex /userevents"));
        editFeedMessage();
        assertEquals("[Alex] $aconfig.yml reloaded.\n", run("Alex /userevents reload"));
        assertEquals("[Alex] $bFed again\n", run("Alex /feed"));
    }

    @Test
    public void feedAndHealRejectUnknownNamesAndExtraArguments() {
        // Snapshot of every player's state; none of the rejected commands below may change it.
        String before = run("list");
        for (String command : new String[] {"/feed", "/heal"}) {
            assertEquals("[Alex] $cThat player is not online.\n", run("Alex " + command + " Bob"));
            // Two names are one too many even though both players are online.
            assertEquals("[Alex] $cToo many arguments.\n", run("Alex " + command + " Steve Alex"));
        }
        assertEquals(before, run("list"));
    }

    @Test
    public void consoleFeedHealAndFlyChangeNothing() {
        String before = run("list");
        assertEquals("You can't execute this command in the console!\n", run("/feed Alex", "/heal Alex", "/fly"));
        // Alex, named by the console's feed and heal, is still unchanged.
        assertEquals(before, run("list"));
    }
}
