/*
 * Drives the game's Swing window the way a user would, then checks the board, the move record, the
 * kazans and the saved files against hand-traced moves. All tests share one instance and build
 * their own position through pozice before acting, so they don't depend on what ran earlier; only
 * start is ordered, and it runs first so it sees the opening board. klik and klikDialog run each
 * click on the event thread and wait for it to finish, and soubor reads back the file a save
 * dialog names. Hole buttons are reached by field name, holes 1..9 being South's and 10..18
 * North's.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// The program as a user runs it: main once for the JVM, buttons pressed on the event thread.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TG9GrafikaTest {
	/**
	 * Shared by every test; the holes and flags read below are its live fields.
	 */
	static final TG9Grafika hra = TG9Grafika.getInstance();

	@BeforeAll
	static void spust() {
		// The frame is displayable once main has run, so main is called only the first time.
		if (!hra.f.isDisplayable())
			Toguz9x9nl.main(new String[0]);
	}

	static void klik(JButton... tlacitka) throws Exception {
		for (JButton b : tlacitka) {
			// With the click wrapped in a FutureTask, get blocks until the handler has finished on
			// the event thread. An exception in the handler comes back as an ExecutionException,
			// and the call times out after 60 s, so either one fails the test. Each click
			// completes before the next one is queued.
			FutureTask<Void> stisk = new FutureTask<>(b::doClick, null);
			SwingUtilities.invokeLater(stisk);
			stisk.get(60, TimeUnit.SECONDS);
		}
	}

	// presses a button whose handler shows a message; returns the message and closes the dialog
	static String klikDialog(JButton b) throws Exception {
		// invokeLater rather than waiting, because the handler stays blocked inside its modal
		// dialog until the dialog is closed below.
		SwingUtilities.invokeLater(b::doClick);
		// 1200 polls of 50 ms give the dialog about 60 s to appear.
		for (int pokus = 0; pokus < 1200; pokus++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog d && d.isShowing()) {
					// The dialog's first content component is taken to be the option pane that
					// carries the message.
					String zprava = String.valueOf(((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
					SwingUtilities.invokeAndWait(d::dispose);
					// This empty task runs only after the click event, resumed once the dialog is
					// disposed, has finished, so the handler is done before the message is
					// returned.
					SwingUtilities.invokeAndWait(() -> { });
					return zprava;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog from " + b.getText());
	}

	// reads the file named in the message; the name carries today's date, the month counted from 1
	static String soubor(String zprava) throws Exception {
		Calendar dnes = Calendar.getInstance();
		// Month and day are not zero-padded, so the name looks like "Hra-Y-M-D-…" with no leading
		// zeros.
		String datum = dnes.get(Calendar.YEAR) + "-" + (dnes.get(Calendar.MONTH) + 1) + "-" + dnes.get(Calendar.DATE) + "-";
		// "Analyza" has no dash before the date, unlike the other two prefixes.
		assertTrue(zprava.matches("Ulozeno do souboru (Hra-|Pozice-|Analyza)" + datum + ".*"), zprava);
		// 19 is the length of "Ulozeno do souboru ", so the rest of the message is the path,
		// resolved against the working directory.
		return Files.readString(Path.of(zprava.substring(19)), Charset.defaultCharset());
	}

	static JButton dulek(int n) throws Exception {
		// getDeclaredField finds the hole field whatever its access.
		return (JButton) TG9Grafika.class.getDeclaredField("button" + n).get(hra);
	}

	// Nastavit pozici, reset, South to move, then holes set by pairs (hole, stones) with 10+ and 1+
	static void pozice(JButton reset, int... dvojice) throws Exception {
		if (hra.buttonNastav.isEnabled())
			klik(hra.buttonNastav);
		// TuzNormal undoes the no-limit rule left by tuzdekVDevatemDulku, Clear empties the result
		// window, and the reset fills the holes.
		klik(hra.buttonTuzNormal, hra.buttonClear, reset);
		if (!hra.hrajeJih)
			klik(hra.buttonNaTahu);
		// Example: pairs 9, 10 give one 10+ click on hole 9 and no 1+ clicks, so hole 9 holds 10.
		for (int i = 0; i < dvojice.length; i = i + 2) {
			klik(hra.button10plus);
			for (int k = 0; k < dvojice[i + 1] / 10; k++)
				klik(dulek(dvojice[i]));
			klik(hra.button1plus);
			for (int k = 0; k < dvojice[i + 1] % 10; k++)
				klik(dulek(dvojice[i]));
		}
	}

	// holes 1..18 (deska[0], the last hole sown, is not restored by the history)
	static int[] jamky() {
		// A copy, so moves made later don't change the saved snapshot.
		return Arrays.copyOfRange(hra.deska, 1, 19);
	}

	static int kulicek() {
		// Kazans plus holes; a full board is 18 × 9 = 162, and no move changes that total.
		int soucet = hra.horniPokladna + hra.dolniPokladna;
		for (int i = 1; i <= 18; i++)
			soucet = soucet + hra.deska[i];
		return soucet;
	}

	@Test
	@Order(1)
	void start() throws Exception {
		assertTrue(hra.f.isShowing());
		for (int i = 1; i <= 18; i++)
			assertEquals("9", dulek(i).getText());
		assertEquals("Hraje: Jih", hra.labelNaTahu.getText());
		assertEquals("Sever sebral: 0", hra.buttonKazanSever.getText().trim());
		assertEquals("Jih sebral: 0", hra.buttonKazanJih.getText().trim());
	}

	@Test
	void hraProtiPC() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonPlay, hra.button4);
		// Hole 4's 9 stones go to holes 4..12, leaving 1 in hole 4 and 10 in holes 5..12. Hole 12,
		// North's third, now holds an even 10, which South takes, so it reads 0. tahy[1] keeps
		// this board shifted by 9.
		int[] poJihu = { 0, 9, 9, 9, 1, 10, 10, 10, 10, 10, 10, 10, 0, 9, 9, 9, 9, 9, 9 };
		for (int i = 1; i <= 18; i++)
			assertEquals(poJihu[i], hra.tahy[1][i + 9], "hole " + i);
		assertEquals(10, hra.dolniPokladna);
		assertTrue(hra.buttonKazanJih.getText().contains("Jih sebral: 10"));
		// The record "43" is South's hole 4 followed by the landing hole, North's 3rd.
		assertTrue(hra.oknoVysledku.getText().contains("\n1. 43"));
		// the PC answered with one North move and South is to move again
		assertEquals(2, hra.tah);
		// The PC's move is a hole number counted on North's side, 1..9.
		assertTrue(hra.tahy[2][1] >= 1 && hra.tahy[2][1] <= 9);
		assertTrue(hra.hrajeJih);
		assertEquals("Hraje: Jih", hra.labelNaTahu.getText());
		assertEquals(162, kulicek());
		// the PC's move is shown beside the board
		assertTrue(hra.labelPCHral.isShowing());
		assertEquals("PC: " + hra.tahy[2][1], hra.labelPCHral.getText().trim());
	}

	@Test
	void pcBezKulicekNezamrzne() throws Exception {
		pozice(hra.buttonReset0, 9, 1, 1, 1, 10, 1);
		// Hole 9's single stone lands in hole 10, which then holds an even 2 and is taken. North
		// is left with nothing, so the game ends, South's stone in hole 1 goes to South (2 + 1 =
		// 3), and the PC makes no move.
		klik(hra.buttonPlay, hra.button9);
		assertEquals("Jih sebral: 3", hra.buttonKazanJih.getText().trim());
		assertEquals("Sever sebral: 0", hra.buttonKazanSever.getText().trim());
		assertEquals(1, hra.tah);
	}

	@Test
	void rucniPrehravani() throws Exception {
		pozice(hra.buttonReset9);
		// In RePlay both sides are moved by clicks, and only the holes of the side to move are
		// enabled.
		klik(hra.buttonRePlay, hra.button1);
		assertFalse(hra.hrajeJih);
		assertEquals(1, hra.tah);
		assertTrue(hra.button17.isEnabled());
		assertFalse(hra.button2.isEnabled());
		assertEquals("Hraje: Sever", hra.labelNaTahu.getText());
		klik(hra.button17);
		assertEquals(2, hra.tah);
		// Hole 17's 9 stones start in hole 17 itself, so 1 stays there.
		assertEquals(1, hra.deska[17]);
		assertTrue(hra.hrajeJih);
	}

	@Test
	void nastavitPozici() throws Exception {
		pozice(hra.buttonReset0, 15, 1);
		// 10+ twice gives 20 and 10- gives 10; below, 1+ twice gives 12 and 1- gives 11.
		klik(hra.button10plus, hra.button5, hra.button5, hra.button10minus, hra.button5);
		klik(hra.button1plus, hra.button5, hra.button5, hra.button1minus, hra.button5);
		assertEquals(11, hra.deska[5]);
		assertEquals("11", hra.button5.getText());
		klik(hra.button1plus, hra.buttonKazanSever);
		assertEquals(1, hra.horniPokladna);
		// Each TuzSever press moves the X one North hole on: 10, then 11.
		klik(hra.buttonTuzSever);
		assertEquals("X", hra.button10.getText());
		klik(hra.buttonTuzSever, hra.buttonTuzJih);
		assertEquals(11, hra.horniTuzdek);
		assertEquals("X", hra.button11.getText());
		assertEquals("0", hra.button10.getText());
		assertEquals(1, hra.dolniTuzdek);
		assertEquals("X", hra.button1.getText());
		klik(hra.buttonNaTahu);
		assertEquals("Hraje: Sever", hra.labelNaTahu.getText());
		// Hole 5's 11 stones reach hole 15, which had 1 and now has an even 2. South takes those
		// 2, plus the 1 that fell into the tuzdek at 11, for the 3 checked below.
		klik(hra.buttonNaTahu, hra.buttonPlay, hra.button5);
		// 5..15 sown: 2 in North hole 6 captured, the stone in South's tuzdek (11) to South
		assertEquals(5, hra.tahy[1][1]);
		assertEquals(6, hra.tahy[1][2]);
		assertEquals(3, hra.tahy[1][6]);
		assertEquals(2, hra.tah);
	}

	@Test
	void reset() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonPlay, hra.button4);
		klik(hra.buttonReset9);
		for (int i = 1; i <= 18; i++)
			assertEquals(9, hra.deska[i]);
		// All five values are non-negative, so their zero sum means each of them is zero.
		assertEquals(0, hra.tah + hra.tahMax + hra.currentTah + hra.tahy[1][1] + hra.tahy[2][1]);
		assertEquals(0, hra.horniPokladna + hra.dolniPokladna);
		klik(hra.buttonReset0);
		for (int i = 1; i <= 18; i++)
			assertEquals(0, hra.deska[i]);
		klik(hra.buttonReset1);
		for (int i = 1; i <= 18; i++)
			assertEquals(1, hra.deska[i]);
		pozice(hra.buttonReset0);
		// Tuzdek marks set while the position is being built are cleared by the next reset.
		klik(hra.buttonTuzSever, hra.buttonTuzJih, hra.buttonReset1);
		assertEquals(0, hra.horniTuzdek + hra.dolniTuzdek);
	}

	@Test
	void historie() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonRePlay, hra.button1);
		int[] po1 = jamky();
		klik(hra.button17);
		int[] po2 = jamky();
		klik(hra.button8);
		int[] po3 = jamky();
		// Two <<< presses undo North's 17 and South's 8, leaving the board after move 1 with North
		// to move.
		klik(hra.buttonZpet, hra.buttonZpet);
		assertArrayEquals(po1, jamky());
		assertFalse(hra.hrajeJih);
		klik(hra.buttonVpred);
		assertArrayEquals(po2, jamky());
		klik(hra.buttonVpred);
		assertArrayEquals(po3, jamky());
		// At the last recorded move >>> is disabled.
		assertFalse(hra.buttonVpred.isEnabled());
	}

	// <<< after a set position
	@Test
	void zpetNaNastavenouPozici() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonPlay);
		// Before any move there is nothing to undo.
		assertFalse(hra.buttonZpet.isEnabled());
		klik(hra.button4);
		// A single <<< undoes South's 4 together with the PC's reply.
		klik(hra.buttonZpet);
		for (int i = 1; i <= 18; i++)
			assertEquals(9, hra.deska[i]);
		assertEquals(0, hra.horniPokladna + hra.dolniPokladna);
		assertTrue(hra.hrajeJih);
	}

	@Test
	void ulozit() throws Exception {
		pozice(hra.buttonReset9);
		// Traced: 1 ends in own hole 9 ("19"); 17 ends in South 7 ("87"); 8 ends in North 8, which
		// holds an even 2 and is taken ("88", 2); 10 ends in South 1, which then holds 3 and
		// becomes North's tuzdek ("11X", 3).
		klik(hra.buttonRePlay, hra.button1, hra.button17, hra.button8, hra.button10);
		hra.jmenoJih.setText("Anna");
		hra.jmenoSever.setText("Boris");
		hra.vitez.setText("0:1");
		String txt = soubor(klikDialog(hra.buttonWriteGame));
		assertTrue(txt.contains("Anna") && txt.contains("Boris") && txt.contains("0:1"));
		assertTrue(txt.contains("\n01. 19  - 87\n02. 88  - 11X\n"), txt);
		assertTrue(txt.contains("sebral: " + hra.dolniPokladna + ",") && txt.contains("sebral: " + hra.horniPokladna + "\n"), txt);
		assertEquals("Anna;Boris;0:1;;19;87;88;11;", soubor(klikDialog(hra.buttonWriteGameDb)));
		String html = soubor(klikDialog(hra.buttonWriteGameHtml));
		assertTrue(html.contains("<td>01.</td><td>19</td><td>87</td></tr>") && html.contains("<td>02.</td><td>88</td><td>11X</td></tr>"), html);
		String capture = soubor(klikDialog(hra.buttonWriteGameCapture));
		assertTrue(capture.contains("\n01. 19  (0) - 87 (0)\n02. 88  (2) - 11X (3)\n"), capture);
		// Hole 1 is the tuzdek, so its cell is 0.
		assertTrue(soubor(klikDialog(hra.buttonWritePositionHtml)).contains("<tr><td>0</td><td>" + hra.deska[2] + "</td>"));
		String diagram = soubor(klikDialog(hra.buttonWriteGameDiagram));
		assertTrue(diagram.contains("Anna") && diagram.contains("4. 11") && diagram.contains("<td>X</td>"), diagram);
		String kombi = soubor(klikDialog(hra.buttonWriteGameKombi));
		assertTrue(kombi.contains("19 - 87") && kombi.contains("88 - 11"), kombi);
	}

	// North's kazan after North's move, and no second dash from move 10 on
	@Test
	void zapisOdTahu10() throws Exception {
		pozice(hra.buttonReset9);
		// North's hole 11 holds 10 after South's 4; sown from 11, it ends in South 2, which holds
		// an even 10 and is taken, so it is written "22 (10)".
		klik(hra.buttonRePlay, hra.button4, hra.button11);
		// Plays half-moves 3..20 with the lowest enabled hole of the side to move, ending after
		// North's 10th move.
		for (int pultah = 3; pultah <= 20; pultah++)
			for (int i = hra.hrajeJih ? 1 : 10; ; i++)
				if (dulek(i).isEnabled()) {
					klik(dulek(i));
					break;
				}
		String capture = soubor(klikDialog(hra.buttonWriteGameCapture));
		assertTrue(capture.contains("\n01. 43  (10) - 22 (10)\n"), capture);
		// Row 19 is South's 10th half-move: the hole, then the landing hole.
		assertTrue(capture.contains("\n10. " + hra.tahy[19][1] + hra.tahy[19][2]), capture);
		String txt = soubor(klikDialog(hra.buttonWriteGame));
		assertTrue(txt.matches("(?s).*\n10\\. \\d\\d[X ] - \\d\\dX?\n.*"), txt);
	}

	@Test
	void analyzaUlozitSmazat() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonRePlay, hra.buttonAnalyza);
		String text = hra.oknoVysledku.getText();
		// A dashed header line, rows of six numbers each followed by a space, then "::".
		assertTrue(text.matches("(?s)\n   -+\\d+ \\d+>>\n(\\d+ \\d+ \\d+ \\d+ \\d+ \\d+ \n)+::\n"), text);
		String ulozeno = soubor(klikDialog(hra.buttonSaveScreen));
		// The saved file adds one platform line separator to the window text.
		assertEquals(text + System.lineSeparator(), ulozeno);
		klik(hra.buttonClear);
		assertEquals("", hra.oknoVysledku.getText());
	}

	// the analysis sees the tuzdek already on the board
	@Test
	void analyzaVidiTuzdek() throws Exception {
		pozice(hra.buttonReset9);
		klik(hra.buttonRePlay, hra.button1, hra.button17, hra.button8, hra.button10);
		assertEquals(1, hra.dolniTuzdek);
		klik(hra.buttonAnalyza);
		// The analysis copy marks the tuzdek with 99, while the board hole holds 0.
		assertEquals(99, TGA.deskastay[1]);
		assertEquals(0, hra.deska[1]);
	}

	// in the analysis a stone sown into a tuzdek goes to the tuzdek's owner, whoever sows
	@Test
	void analyzaKulickaVTuzdekuMajiteli() {
		int[] d = new int[19];
		// 99 marks a tuzdek, as in TGA.deskastay.
		d[1] = 4; d[2] = 1; d[3] = 99; d[5] = 1; // North's tuzdek in South hole 3
		d[10] = 4; d[11] = 1; d[12] = 99; // South's tuzdek in North hole 3
		int[][] k = TGA.analyza(d);
		// South 1 sows across hole 3, South 2 ends in it; North 10 sows across hole 12, North 11 ends in it
		int[][] sledy = { { 1, 14, 1 }, { 2, 14, 1 }, { 5, 10, 9 }, { 5, 11, 9 } };
		// Rows 19 and 20 hold South's and North's kazans: the stone falling into North's tuzdek at
		// 3 shows in row 20, and into South's at 12 in row 19.
		int[][] pokladny = { { 0, 1 }, { 0, 1 }, { 1, 0 }, { 1, 0 } };
		for (int s = 0; s < sledy.length; s++) {
			int i = 1; // the first row of the sequence; past the last row the test fails
			while (k[22][i] != sledy[s][0] || k[23][i] != sledy[s][1] || k[24][i] != sledy[s][2])
				i++;
			// The searched triple names the failing case.
			assertArrayEquals(pokladny[s], new int[] { k[19][i], k[20][i] }, Arrays.toString(sledy[s]));
		}
	}

	@Test
	void pravidlaANavod() throws Exception {
		assertTrue(klikDialog(hra.buttonRules).contains("Tuzdek"));
		assertTrue(klikDialog(hra.buttonNavod).contains("NASTAVIT POZICI"));
	}

	@Test
	void vysledek() throws Exception {
		klik(hra.buttonVitez);
		String prvni = hra.vitez.getText();
		klik(hra.buttonVitez);
		// Buttons only toggle between 1:0 and 0:1, and the starting value depends on earlier
		// tests, so either order is accepted.
		assertTrue(prvni.equals("0:1") && hra.vitez.getText().equals("1:0") || prvni.equals("1:0") && hra.vitez.getText().equals("0:1"));
	}

	// Tuz normal: no tuzdek in the opponent's hole 9; Tuz no limit: there too
	@Test
	void tuzdekVDevatemDulku() throws Exception {
		pozice(hra.buttonReset0, 9, 10, 18, 2, 5, 5);
		// The 10 stones from hole 9 end in hole 18, North's 9th, which then holds 3; under the
		// normal rule it stays a plain hole.
		klik(hra.buttonRePlay, hra.button9);
		assertEquals(0, hra.horniTuzdek);
		assertEquals(3, hra.deska[18]);
		pozice(hra.buttonReset0, 9, 10, 18, 2, 5, 5);
		klik(hra.buttonTuzNoLimit, hra.buttonRePlay, hra.button9);
		assertFalse(hra.tuzRules);
		assertEquals(18, hra.horniTuzdek);
		// Under no limit the same 3 become South's tuzdek and go to South's kazan.
		assertEquals(3, hra.dolniPokladna);
		klik(hra.buttonTuzNormal);
		assertTrue(hra.tuzRules);
	}

	@Test
	void sberSudehoPoctu() throws Exception {
		pozice(hra.buttonReset0, 9, 1, 10, 1, 5, 5, 15, 5);
		// The single stone makes hole 10 an even 2, which is taken; without hole 10's stone,
		// below, it leaves an odd 1 that stays.
		klik(hra.buttonRePlay, hra.button9);
		assertEquals(0, hra.deska[9]);
		assertEquals(0, hra.deska[10]);
		assertEquals(2, hra.dolniPokladna);
		pozice(hra.buttonReset0, 9, 1, 5, 5, 15, 5);
		klik(hra.buttonRePlay, hra.button9);
		assertEquals(1, hra.deska[10]);
		assertEquals(0, hra.dolniPokladna);
	}

	@Test
	void tuzdek() throws Exception {
		pozice(hra.buttonReset0, 9, 1, 10, 2, 5, 5, 15, 5);
		klik(hra.buttonRePlay, hra.button9);
		// Hole 10 reaches 3 and becomes South's tuzdek, with the 3 stones taken.
		assertEquals(10, hra.horniTuzdek);
		assertEquals(3, hra.dolniPokladna);
		assertEquals("X", hra.button10.getText());
		// not opposite North's tuzdek in South hole 1
		pozice(hra.buttonReset0, 9, 1, 10, 2, 5, 5, 15, 5);
		klik(hra.buttonTuzJih, hra.buttonRePlay, hra.button9);
		assertEquals(0, hra.horniTuzdek);
		// Hole 10 is North's 1st, the same number as North's tuzdek in South hole 1, so no tuzdek
		// is made there.
		assertEquals(3, hra.deska[10]);
		// not a second one; the stone sown into the tuzdek goes to its owner
		pozice(hra.buttonReset0, 9, 3, 11, 2, 5, 5, 15, 5);
		// 3 stones from hole 9 reach hole 11, passing the marked tuzdek at 10, whose stone goes to
		// South.
		klik(hra.buttonTuzSever, hra.buttonRePlay, hra.button9);
		assertEquals(10, hra.horniTuzdek);
		assertEquals(3, hra.deska[11]);
		assertEquals(0, hra.deska[10]);
		assertEquals(1, hra.dolniPokladna);
	}

	@Test
	void konecHryKulickyMajiteli() throws Exception {
		pozice(hra.buttonReset0, 9, 1, 15, 5);
		// The stone lands in hole 10 as an odd 1 and stays, South is left empty, and North's 5 + 1
		// go to North: 6.
		klik(hra.buttonRePlay, hra.button9);
		assertEquals(6, hra.horniPokladna);
		assertEquals(0, hra.dolniPokladna);
		for (int i = 1; i <= 18; i++)
			assertEquals(0, hra.deska[i]);
	}

	@Test
	void rozdavaniZ18Do1() throws Exception {
		pozice(hra.buttonReset9);
		// Hole 18's 9 stones keep 1 there and then wrap to holes 1..8: hole 1 goes 1 → 2, and hole
		// 8 ends on an odd 11, so nothing is taken.
		klik(hra.buttonRePlay, hra.button1, hra.button18);
		assertEquals(1, hra.deska[18]);
		assertEquals(2, hra.deska[1]);
		assertEquals(11, hra.deska[8]);
		assertEquals(0, hra.horniPokladna);
	}
}
