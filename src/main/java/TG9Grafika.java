/*
 * Runs a desktop board for the game named in the window title: 18 holes, two stores and tuzdek
 * holes, with play against a random computer reply, hand replay of both sides, position setup,
 * history stepping and several txt, csv and html exports. A hole button sends control through
 * rozdejDulek, which sows and starts a row of tahy, then seber or seberNoLimit, which capture,
 * empty tuzdeks, settle the end of the game and complete that row. In game mode a Jih move is
 * followed by randomPlayer's Sever reply, and nastavTlacitka then redraws the board from deska.
 * All state is kept in fields of the one eagerly created instance: deska (index 0 holds the hole
 * where the last ball fell), the stores, the tuzdek holes, hrajeJih and the half-move counters
 * tah, tahMax and currentTah. init has to run before makeLayout, because makeLayout ends with
 * nastavTlacitka, which copies deska into the button labels and disables empty holes.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Game, history and widget state are instance fields of this one object, and the inner Ovl classes
 * are listeners that read and write those fields directly on the AWT event thread.
 */
public class TG9Grafika {

	/**
	 * Created during class initialisation, so every Swing component field and the large deskakeep
	 * array are allocated the first time the class is used, before init or makeLayout run.
	 */
	public static TG9Grafika instanceTG9Grafika = new TG9Grafika();

	public static TG9Grafika getInstance() {
		return instanceTG9Grafika;
	}

	/**
	 * Private, so the static field and getInstance are the ways to reach the object.
	 */
	private TG9Grafika() {
	}

	/**
	 * AWT frame that makeLayout fills through a GridBagLayout and shows; it is also the parent of
	 * the rules and help dialogs.
	 */
	Frame f = new Frame( "Toguz kumalak, Toguz korgool - hra z Kazachstanu a Kyrgyzstanu");
	/**
	 * Index 1 to 9 are the bottom row (Jih, buttons 1 to 9) and 10 to 18 the top row (Sever);
	 * sowing runs upward through the indexes and wraps from 18 to 1. Index 0 is not a hole:
	 * rozdejDulek stores the landing hole there and seber reads it.
	 */
	int[] deska = new int[19];
	/**
	 * Replaced wholesale by the array that TGA.analyza returns. The allocation made at
	 * construction is 28 × 540001 ints, about 60 MB. analyza reads rows 19, 20 and 22 to 27 over
	 * columns 1 to 539999.
	 */
	int[][] deskakeep = new int[28][540001];// pozice
	/**
	 * Row r is half-move r, and row 0 is the start position written by init. Column 1 and 2 hold
	 * the from and to hole numbered 1 to 9 on the owner's side, 3 and 4 horniTuzdek and
	 * dolniTuzdek, 5 and 6 horniPokladna and dolniPokladna, 7 is 1 when Jih moves next, 8 the
	 * half-move index, 9 the move number, and 10 to 27 the count of hole h in column h + 9. Column
	 * 0 is not written.
	 */
	int[][] tahy = new int[250][28]; // historie tahů
	/**
	 * String copy of the tahy rows, built by the diagram and kombi exports, with the column of
	 * each tuzdek hole replaced by X.
	 */
	String[][] tahys = new String[250][28]; // historie tahů jako text
	/**
	 * Row of tahy used by the latest half-move; rozdejDulek raises it before writing, the reset
	 * buttons clear it and nactiSoucasnost sets it.
	 */
	int tah = 0;
	/**
	 * Forward limit for navigation: nastavTlacitka disables >>> once currentTah reaches it.
	 */
	int tahMax = 0;
	/**
	 * Row of tahy on display; >>> and <<< move it, nactiHistorii loads that row and rozdejDulek
	 * sets it to the new half-move.
	 */
	int currentTah = 0;
	/**
	 * From and to hole of the latest sowing, converted to the 1 to 9 numbering of the owning side,
	 * as written to tahy columns 1 and 2 and to the log.
	 */
	int dulekOd = 0;
	int dulekDo = 0;
	/**
	 * True when the bottom row is to move; seber and seberNoLimit flip it after each sowing,
	 * OvlNaTahu flips it by hand, and nastavTlacitka enables the buttons of that side.
	 */
	boolean hrajeJih = true; // dolní hráč
	/**
	 * Balls taken by Sever, shown as Sever sebral; dolniPokladna is the Jih count.
	 */
	int horniPokladna = 0;
	int dolniPokladna = 0;
	/**
	 * Tuzdek on the top row kept as the absolute hole index 10 to 18, 0 for none; what falls into
	 * it goes to dolniPokladna. dolniTuzdek keeps a bottom index 1 to 9 and feeds horniPokladna,
	 * so the two fields use different ranges.
	 */
	int horniTuzdek = 0;
	int dolniTuzdek = 0;
	/**
	 * When true, a Jih move triggers randomPlayer and <<< and >>> step two half-moves; when false
	 * both rows are played by hand and the steps are single half-moves.
	 */
	boolean gameMode = true; // hra mód neboli ruční přehrání hry
	/**
	 * When true, the hole and store buttons edit counts instead of playing; OvlNastav and the step
	 * buttons set it, HRAT and PREHRAVAT clear it.
	 */
	boolean nastaveni = false; // možno nastavit pozici-neboli vybrané tlačítko
	/**
	 * Setup step flags; each step handler sets its own flag and clears the other three, so at most
	 * one is true. With none set, a setup click changes nothing.
	 */
	boolean plus10 = false; // nastavení
	boolean minus10 = false;
	boolean plus1 = false;
	boolean minus1 = false;
	/**
	 * Chooses the result OvlButtonVitez writes next: true gives 0:1, then the two values
	 * alternate.
	 */
	boolean bvitez = true;
	/**
	 * Picks seber (true) or seberNoLimit (false) after each sowing; OvlButtonTuzNormal and
	 * OvlButtonTuzNoLimit switch it.
	 */
	boolean tuzRules = true;

	JLabel labelHracJih = new JLabel(" Hrac Jih ");
	JLabel labelHracSever = new JLabel(" Hrac Sever ");
	JLabel labelHracJih2 = new JLabel(" Jmeno hrace - Jih ");
	JLabel labelHracSever2 = new JLabel(" Jmeno hrace - Sever ");
	JButton buttonVitez = new JButton(" 0:1 - 1:0 ");
	JLabel labelButton1 = new JLabel("          1         ");
	JLabel labelButton2 = new JLabel("          2         ");
	JLabel labelButton3 = new JLabel("          3         ");
	JLabel labelButton4 = new JLabel("          4         ");
	JLabel labelButton5 = new JLabel("          5         ");
	JLabel labelButton6 = new JLabel("          6         ");
	JLabel labelButton7 = new JLabel("          7         ");
	JLabel labelButton8 = new JLabel("          8         ");
	JLabel labelButton9 = new JLabel("          9         ");
	/**
	 * Top-row labels restart at 1, matching the 1 to 9 numbering rozdejDulek uses for Sever, so
	 * hole 10 is Sever's 1; makeLayout places them right to left above their holes.
	 */
	JLabel labelButton10 = new JLabel("          1         ");
	JLabel labelButton11 = new JLabel("          2         ");
	JLabel labelButton12 = new JLabel("          3         ");
	JLabel labelButton13 = new JLabel("          4         ");
	JLabel labelButton14 = new JLabel("          5         ");
	JLabel labelButton15 = new JLabel("          6         ");
	JLabel labelButton16 = new JLabel("          7         ");
	JLabel labelButton17 = new JLabel("          8         ");
	JLabel labelButton18 = new JLabel("          9         ");
	JLabel labelToguz = new JLabel("© Jana Novakova  Dalsi hry na www.deskovky.example");
	JLabel labelPCHral = new JLabel("PC: ");
	JLabel labelNaTahu = new JLabel("Hraje: Jih ");

	/**
	 * Move log that rozdejDulek appends to; analyza overwrites it, OvlClear empties it and
	 * OvlSaveScreen writes it to a file.
	 */
	JTextArea oknoVysledku = new JTextArea("");
	JTextField jmenoSever = new JTextField("");
	JTextField jmenoJih = new JTextField("");
	/**
	 * Result text, toggled by buttonVitez and copied into the txt, csv and html exports; it can
	 * also be typed in.
	 */
	JTextField vitez = new JTextField("");
	JScrollPane posuvnik = new JScrollPane(oknoVysledku);

	/**
	 * Bottom-row holes deska[1] to deska[9]; the starting text 9 is replaced by nastavTlacitka
	 * with the actual counts.
	 */
	JButton button1 = new JButton("9");
	JButton button2 = new JButton("9");
	JButton button3 = new JButton("9");
	JButton button4 = new JButton("9");
	JButton button5 = new JButton("9");
	JButton button6 = new JButton("9");
	JButton button7 = new JButton("9");
	JButton button8 = new JButton("9");
	JButton button9 = new JButton("9");

	/**
	 * Top-row holes deska[10] to deska[18], placed right to left by makeLayout so the index order
	 * runs counterclockwise on screen.
	 */
	JButton button10 = new JButton("9");
	JButton button11 = new JButton("9");
	JButton button12 = new JButton("9");
	JButton button13 = new JButton("9");
	JButton button14 = new JButton("9");
	JButton button15 = new JButton("9");
	JButton button16 = new JButton("9");
	JButton button17 = new JButton("9");
	JButton button18 = new JButton("9");

	/**
	 * Show the stores; their listeners change horniPokladna and dolniPokladna only in setup mode.
	 */
	JButton buttonKazanSever = new JButton("0");
	JButton buttonKazanJih = new JButton("0");

	/**
	 * Position resets: all holes to 9, all to 0, or one added to each hole.
	 */
	JButton buttonReset9 = new JButton(" 999 ");
	JButton buttonReset0 = new JButton(" 000 ");
	JButton buttonReset1 = new JButton(" 111 ");
	JButton buttonWriteGame = new JButton(" Ulozit hru ");
	JButton buttonWriteGameDb = new JButton(" Ulozit hru pro db ");
	JButton buttonWriteGameHtml = new JButton(" Ulozit hru pro web");
	JButton buttonWritePositionHtml = new JButton(" Ulozit pozici pro web ");
	JButton buttonWriteGameCapture = new JButton(" Uloz hru 76(10) ");
	JButton buttonWriteGameDiagram = new JButton(" Uloz hru diagram ");
	JButton buttonWriteGameKombi = new JButton(" Uloz hru - kombi");
	JButton buttonRules = new JButton(" Pravidla ");
	JButton buttonNavod = new JButton(" Navod ");
	JButton buttonClear = new JButton("-    Clear screen    -");
	JButton buttonSaveScreen = new JButton("-    Save screen    -");
	JButton buttonPlay = new JButton(" HRAT ");
	JButton buttonRePlay = new JButton(" PREHRAVAT ");
	JButton buttonAnalyza = new JButton(" Analyzovat");
	JButton buttonNastav = new JButton(" Nastavit pozici ");
	JButton button10plus = new JButton(" 10+ ");
	JButton button10minus = new JButton(" 10- ");
	JButton button1plus = new JButton(" 1+ ");
	JButton button1minus = new JButton(" 1- ");
	JButton buttonNaTahu = new JButton(" Sever-Jih ");
	JButton buttonTuzSever = new JButton(" S-Tuz ");
	JButton buttonTuzJih = new JButton(" J-Tuz ");
	JButton buttonVpred = new JButton(" >>> ");
	JButton buttonZpet = new JButton(" <<< ");
	JButton buttonTuzNormal = new JButton(" Tuz normal ");
	JButton buttonTuzNoLimit = new JButton(" Tuz no limit ");

	// počáteční pozice: 9 kulicek v každém dulku
	public void init() {
		// Fills holes 1 to 18 with 9 and copies them into row 0 of tahy, columns 10 to 27, so <<<
		// has a start position to return to.
		for (int i = 1; i <= 18; i++) {
			deska[i] = 9; // hodnota jamek
			tahy[0][i + 9] = 9; // deska zapsána do historie tahů
			// Row 0 marks Jih as the side to move, which nactiHistorii(0) reads back.
			tahy[0][7] = 1; // startuje jih
		}
	}

	/**
	 * Columns 0 to 8 hold the board, column 9 the status labels and columns 10 and 11 the control
	 * buttons; rows 2 and 6 are the top and bottom holes, rows 3 and 5 the stores, rows 8 and 9
	 * the names and result, and the log starts at row 10.
	 */
	public void makeLayout() {
		// Closing the window ends the JVM with System.exit(0) and no prompt to save.
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		// makeComponent casts the frame's layout back to GridBagLayout, so the layout has to be
		// set before its first call.
		f.setLayout(new GridBagLayout());

		makeComponent(f, buttonRules, 10, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonNavod, 11, 1, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonReset9, 10, 9, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonReset0, 11, 9, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonReset1, 10, 10, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonWritePositionHtml, 11, 10, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonWriteGame, 10, 11, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonWriteGameDb, 11, 11, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonWriteGameHtml, 10, 12, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonWriteGameCapture, 11, 12, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonWriteGameDiagram, 10, 13, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonWriteGameKombi, 11, 13, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonAnalyza, 10, 14, 2, 1, 0.0, 0.0);
		makeComponent(f, buttonSaveScreen, 10, 15, 2, 1, 0.0, 0.0);
		makeComponent(f, buttonClear, 10, 16, 2, 1, 0.0, 0.0);

		makeComponent(f, buttonRePlay, 10, 2, 2, 1, 0.0, 0.0);
		makeComponent(f, buttonPlay, 10, 3, 2, 1, 0.0, 0.0);

		makeComponent(f, buttonNastav, 10, 4, 2, 1, 0.0, 0.0);
		makeComponent(f, button10plus, 10, 5, 1, 1, 0.0, 0.0);
		makeComponent(f, button10minus, 11, 5, 1, 1, 0.0, 0.0);
		makeComponent(f, button1plus, 10, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button1minus, 11, 6, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonNaTahu, 10, 8, 2, 1, 0.0, 0.0);
		makeComponent(f, buttonTuzSever, 10, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonTuzJih, 11, 7, 1, 1, 0.0, 0.0);

		makeComponent(f, button1, 0, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button2, 1, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button3, 2, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button4, 3, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button5, 4, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button6, 5, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button7, 6, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button8, 7, 6, 1, 1, 0.0, 0.0);
		makeComponent(f, button9, 8, 6, 1, 1, 0.0, 0.0);

		// button10 sits at column 8 above button9 and button18 at column 0, so the indexes go left
		// to right along the bottom and then right to left along the top.
		makeComponent(f, button10, 8, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button11, 7, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button12, 6, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button13, 5, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button14, 4, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button15, 3, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button16, 2, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button17, 1, 2, 1, 1, 0.0, 0.0);
		makeComponent(f, button18, 0, 2, 1, 1, 0.0, 0.0);

		// Each store spans the 9 board columns, with the store of Sever just under the top holes
		// and that of Jih just above the bottom holes.
		makeComponent(f, buttonKazanSever, 0, 3, 9, 1, 0.0, 0.0);
		makeComponent(f, buttonKazanJih, 0, 5, 9, 1, 0.0, 0.0);

		makeComponent(f, labelButton1, 0, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton2, 1, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton3, 2, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton4, 3, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton5, 4, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton6, 5, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton7, 6, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton8, 7, 7, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton9, 8, 7, 1, 1, 0.0, 0.0);

		makeComponent(f, labelButton10, 8, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton11, 7, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton12, 6, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton13, 5, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton14, 4, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton15, 3, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton16, 2, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton17, 1, 1, 1, 1, 0.0, 0.0);
		makeComponent(f, labelButton18, 0, 1, 1, 1, 0.0, 0.0);

		makeComponent(f, labelHracJih, 9, 6, 1, 1, 0.0, 0.0);

		makeComponent(f, labelToguz, 0, 4, 4, 1, 0.0, 0.0);

		makeComponent(f, labelHracSever, 9, 2, 1, 1, 0.0, 0.0);

		makeComponent(f, labelPCHral, 9, 3, 1, 1, 0.0, 0.0);

		makeComponent(f, labelNaTahu, 9, 4, 1, 1, 0.0, 0.0);

		// The log scroll pane spans 9 columns and 11 rows below the name fields.
		makeComponent(f, posuvnik, 0, 10, 9, 11, 0.0, 0.0);

		makeComponent(f, labelHracJih2, 0, 8, 4, 1, 0.0, 0.0);
		makeComponent(f, labelHracSever2, 5, 8, 4, 1, 0.0, 0.0);
		makeComponent(f, buttonVitez, 4, 8, 1, 1, 0.0, 0.0);
		makeComponent(f, jmenoJih, 0, 9, 4, 1, 0.0, 0.0);
		makeComponent(f, jmenoSever, 5, 9, 4, 1, 0.0, 0.0);
		makeComponent(f, vitez, 4, 9, 1, 1, 0.0, 0.0);

		makeComponent(f, buttonTuzNormal, 10, 17, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonTuzNoLimit, 11, 17, 1, 1, 0.0, 0.0);

		// The history buttons share row 4 of the board area, in the middle columns.
		makeComponent(f, buttonVpred, 5, 4, 1, 1, 0.0, 0.0);
		makeComponent(f, buttonZpet, 4, 4, 1, 1, 0.0, 0.0);

		// Each hole button gets its own handler class with its deska index written into it.
		button1.addActionListener(new OvlButton1());
		button2.addActionListener(new OvlButton2());
		button3.addActionListener(new OvlButton3());
		button4.addActionListener(new OvlButton4());
		button5.addActionListener(new OvlButton5());
		button6.addActionListener(new OvlButton6());
		button7.addActionListener(new OvlButton7());
		button8.addActionListener(new OvlButton8());
		button9.addActionListener(new OvlButton9());
		button10.addActionListener(new OvlButton10());
		button11.addActionListener(new OvlButton11());
		button12.addActionListener(new OvlButton12());
		button13.addActionListener(new OvlButton13());
		button14.addActionListener(new OvlButton14());
		button15.addActionListener(new OvlButton15());
		button16.addActionListener(new OvlButton16());
		button17.addActionListener(new OvlButton17());
		button18.addActionListener(new OvlButton18());

		buttonRules.addActionListener(new OvlButtonRules());
		buttonNavod.addActionListener(new OvlButtonNavod());
		buttonReset9.addActionListener(new OvlButtonReset9());
		buttonReset0.addActionListener(new OvlButtonReset0());
		buttonReset1.addActionListener(new OvlButtonReset1());
		buttonWriteGame.addActionListener(new OvlButtonWriteGame());
		buttonWriteGameKombi.addActionListener(new OvlButtonWriteGameKombi());
		buttonWriteGameHtml.addActionListener(new OvlButtonWriteGameHtml());
		buttonWriteGameDb.addActionListener(new OvlButtonWriteGameDb());
		buttonWritePositionHtml.addActionListener(new OvlButtonWritePositionHtml());

		buttonSaveScreen.addActionListener(new OvlSaveScreen());
		buttonClear.addActionListener(new OvlClear());

		buttonPlay.addActionListener(new OvlPlay());
		buttonRePlay.addActionListener(new OvlRePlay());
		buttonAnalyza.addActionListener(new OvlAnalyza());
		buttonNastav.addActionListener(new OvlNastav());

		button10plus.addActionListener(new Ovl10plus());
		button10minus.addActionListener(new Ovl10minus());
		button1plus.addActionListener(new Ovl1plus());
		button1minus.addActionListener(new Ovl1minus());

		buttonNaTahu.addActionListener(new OvlNaTahu());
		buttonKazanSever.addActionListener(new OvlKazanSever());
		buttonKazanJih.addActionListener(new OvlKazanJih());
		buttonTuzSever.addActionListener(new OvlTuzSever());
		buttonTuzJih.addActionListener(new OvlTuzJih());

		buttonWriteGameDiagram.addActionListener(new OvlButtonWriteGameDiagram());
		buttonWriteGameCapture.addActionListener(new OvlButtonWriteGameCapture());
		buttonVpred.addActionListener(new OvlButtonVpred());
		buttonZpet.addActionListener(new OvlButtonZpet());

		buttonVitez.addActionListener(new OvlButtonVitez());
		buttonTuzNormal.addActionListener(new OvlButtonTuzNormal());
		buttonTuzNoLimit.addActionListener(new OvlButtonTuzNoLimit());

		// Start state is game mode, since gameMode begins true, so HRAT is disabled as the active
		// mode and the store and tuzdek setup buttons stay off until OvlNastav turns them on.
		buttonKazanSever.setEnabled(false);
		buttonKazanJih.setEnabled(false);
		buttonPlay.setEnabled(false);
		buttonTuzSever.setEnabled(false);
		buttonTuzJih.setEnabled(false);
		buttonTuzNormal.setEnabled(false);
		// Copies deska into the hole labels and enables Jih's non-empty holes; after init this
		// shows 9 in every hole.
		nastavTlacitka(true);
		f.pack();
		// Called after pack, so the window gets a fixed 1000 by 500 size rather than the packed
		// one.
		f.setSize(1000, 500);
		f.setLocation(100, 100);
		f.setVisible(true);
	}

	/**
	 * Adds arg to cont at grid cell (x, y) spanning w by h cells with fill BOTH. A String is
	 * wrapped in a new AWT Button, anything else is cast to Component, which throws
	 * ClassCastException for other types.
	 */
	private void makeComponent(Container cont, Object arg, int x, int y, int w, int h, double weightx, double weighty) {
		GridBagLayout gbl = (GridBagLayout) (cont.getLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridx = x;
		c.gridy = y;
		c.gridwidth = w;
		c.gridheight = h;
		c.weightx = weightx;
		c.weighty = weighty;

		Component comp;
		if (arg instanceof String)
			comp = new Button((String) arg);
		else
			comp = (Component) arg;
		cont.add(comp);
		// GridBagLayout copies the constraints, so a fresh GridBagConstraints per call carries no
		// settings into the next component.
		gbl.setConstraints(comp, c);
	}

	/**
	 * Handler for hole 1. In setup mode it applies the chosen step to deska[1] and relabels only
	 * this button. Otherwise it plays a Jih move: sow, capture under the chosen tuzdek rules, let
	 * randomPlayer reply in game mode, then redraw. From the 9-per-hole start, sowing hole 1 ends
	 * in hole 9 on Jih's own side, so nothing is taken.
	 */
	class OvlButton1 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[1] = deska[1] + 10;
				if (plus1)
					deska[1] = deska[1] + 1;
				if (minus10)
					deska[1] = deska[1] - 10;
				if (minus1)
					deska[1] = deska[1] - 1;
				// Only this button is relabelled; the rest of the board is redrawn when
				// nastavTlacitka next runs.
				button1.setText("" + deska[1]);
			} else {
				// Has to come first: it leaves the landing hole in deska[0] and raises tah, and
				// seber reads both.
				rozdejDulek(1);
				// Both capture methods also flip hrajeJih, so Sever is to move when randomPlayer
				// runs.
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				// Runs after the capture step so the computer sees the updated board; it does
				// nothing when gameMode is false or the top row is empty.
				randomPlayer(gameMode);
				// Redraw comes last, after both half-moves, so the enabled buttons match the side
				// to move.
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 2, same flow as hole 1. From the start position its 9 balls cover holes 2 to 10,
	 * leaving 10 in hole 10, an even count that seber moves to dolniPokladna.
	 */
	class OvlButton2 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[2] = deska[2] + 10;
				if (plus1)
					deska[2] = deska[2] + 1;
				if (minus10)
					deska[2] = deska[2] - 10;
				if (minus1)
					deska[2] = deska[2] - 1;
				button2.setText("" + deska[2]);
			} else {
				rozdejDulek(2);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 3; from the start the last ball lands in hole 11, Sever's 2, which then holds 10 and is
	 * taken.
	 */
	class OvlButton3 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[3] = deska[3] + 10;
				if (plus1)
					deska[3] = deska[3] + 1;
				if (minus10)
					deska[3] = deska[3] - 10;
				if (minus1)
					deska[3] = deska[3] - 1;
				button3.setText("" + deska[3]);
			} else {
				rozdejDulek(3);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 4; with 9 balls the sowing covers holes 4 to 12 and ends on Sever's 3.
	 */
	class OvlButton4 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[4] = deska[4] + 10;
				if (plus1)
					deska[4] = deska[4] + 1;
				if (minus10)
					deska[4] = deska[4] - 10;
				if (minus1)
					deska[4] = deska[4] - 1;
				button4.setText("" + deska[4]);
			} else {
				rozdejDulek(4);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 5; with 9 balls the sowing covers holes 5 to 13 and ends on Sever's 4.
	 */
	class OvlButton5 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[5] = deska[5] + 10;
				if (plus1)
					deska[5] = deska[5] + 1;
				if (minus10)
					deska[5] = deska[5] - 10;
				if (minus1)
					deska[5] = deska[5] - 1;
				button5.setText("" + deska[5]);
			} else {
				rozdejDulek(5);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 6; with 9 balls the last ball lands in hole 14, Sever's 5.
	 */
	class OvlButton6 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[6] = deska[6] + 10;
				if (plus1)
					deska[6] = deska[6] + 1;
				if (minus10)
					deska[6] = deska[6] - 10;
				if (minus1)
					deska[6] = deska[6] - 1;
				button6.setText("" + deska[6]);
			} else {
				rozdejDulek(6);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 7; with 9 balls the last ball lands in hole 15, Sever's 6.
	 */
	class OvlButton7 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[7] = deska[7] + 10;
				if (plus1)
					deska[7] = deska[7] + 1;
				if (minus10)
					deska[7] = deska[7] - 10;
				if (minus1)
					deska[7] = deska[7] - 1;
				button7.setText("" + deska[7]);
			} else {
				rozdejDulek(7);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 8; with 9 balls the last ball lands in hole 16, Sever's 7.
	 */
	class OvlButton8 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[8] = deska[8] + 10;
				if (plus1)
					deska[8] = deska[8] + 1;
				if (minus10)
					deska[8] = deska[8] - 10;
				if (minus1)
					deska[8] = deska[8] - 1;
				button8.setText("" + deska[8]);
			} else {
				rozdejDulek(8);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 9, the last bottom hole; with 9 balls the sowing runs from 9 straight on into the top
	 * row and ends in hole 17.
	 */
	class OvlButton9 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[9] = deska[9] + 10;
				if (plus1)
					deska[9] = deska[9] + 1;
				if (minus10)
					deska[9] = deska[9] - 10;
				if (minus1)
					deska[9] = deska[9] - 1;
				button9.setText("" + deska[9]);
			} else {
				rozdejDulek(9);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				randomPlayer(gameMode);
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Handler for Sever's hole 1, deska[10]. Unlike the bottom-row handlers it does not call
	 * randomPlayer, so a human plays this side when gameMode is false. With 9 balls it sows holes
	 * 10 to 18 and ends on Sever's own side.
	 */
	class OvlButton10 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[10] = deska[10] + 10;
				if (plus1)
					deska[10] = deska[10] + 1;
				if (minus10)
					deska[10] = deska[10] - 10;
				if (minus1)
					deska[10] = deska[10] - 1;
				button10.setText("" + deska[10]);
			} else {
				// Same sow-then-capture order as the bottom row; seber flips hrajeJih back to Jih.
				rozdejDulek(10);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 11; with 9 balls it sows 11 to 18 and wraps to hole 1, so the last ball lands on Jih's
	 * side where Sever can take.
	 */
	class OvlButton11 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[11] = deska[11] + 10;
				if (plus1)
					deska[11] = deska[11] + 1;
				if (minus10)
					deska[11] = deska[11] - 10;
				if (minus1)
					deska[11] = deska[11] - 1;
				button11.setText("" + deska[11]);
			} else {
				rozdejDulek(11);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 12; with 9 balls the last ball lands in hole 2 after the wrap.
	 */
	class OvlButton12 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[12] = deska[12] + 10;
				if (plus1)
					deska[12] = deska[12] + 1;
				if (minus10)
					deska[12] = deska[12] - 10;
				if (minus1)
					deska[12] = deska[12] - 1;
				button12.setText("" + deska[12]);
			} else {
				rozdejDulek(12);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 13; with 9 balls the last ball lands in hole 3.
	 */
	class OvlButton13 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[13] = deska[13] + 10;
				if (plus1)
					deska[13] = deska[13] + 1;
				if (minus10)
					deska[13] = deska[13] - 10;
				if (minus1)
					deska[13] = deska[13] - 1;
				button13.setText("" + deska[13]);
			} else {
				rozdejDulek(13);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 14; with 9 balls the last ball lands in hole 4.
	 */
	class OvlButton14 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[14] = deska[14] + 10;
				if (plus1)
					deska[14] = deska[14] + 1;
				if (minus10)
					deska[14] = deska[14] - 10;
				if (minus1)
					deska[14] = deska[14] - 1;
				button14.setText("" + deska[14]);
			} else {
				rozdejDulek(14);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 15; with 9 balls the last ball lands in hole 5.
	 */
	class OvlButton15 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[15] = deska[15] + 10;
				if (plus1)
					deska[15] = deska[15] + 1;
				if (minus10)
					deska[15] = deska[15] - 10;
				if (minus1)
					deska[15] = deska[15] - 1;
				button15.setText("" + deska[15]);
			} else {
				rozdejDulek(15);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 16; with 9 balls the last ball lands in hole 6.
	 */
	class OvlButton16 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[16] = deska[16] + 10;
				if (plus1)
					deska[16] = deska[16] + 1;
				if (minus10)
					deska[16] = deska[16] - 10;
				if (minus1)
					deska[16] = deska[16] - 1;
				button16.setText("" + deska[16]);
			} else {
				rozdejDulek(16);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 17; with 9 balls the last ball lands in hole 7.
	 */
	class OvlButton17 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[17] = deska[17] + 10;
				if (plus1)
					deska[17] = deska[17] + 1;
				if (minus10)
					deska[17] = deska[17] - 10;
				if (minus1)
					deska[17] = deska[17] - 1;
				button17.setText("" + deska[17]);
			} else {
				rozdejDulek(17);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Hole 18, the last index, wraps straight after its own hole: with 9 balls it fills 18 and
	 * then 1 to 8.
	 */
	class OvlButton18 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					deska[18] = deska[18] + 10;
				if (plus1)
					deska[18] = deska[18] + 1;
				if (minus10)
					deska[18] = deska[18] - 10;
				if (minus1)
					deska[18] = deska[18] - 1;
				button18.setText("" + deska[18]);
			} else {
				rozdejDulek(18);
				if (tuzRules)
					seber();
				else
					seberNoLimit();
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Shows a fixed Czech rules summary in a modal dialog over the frame; no game state changes.
	 */
	class OvlButtonRules implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String help = "Kazde tlacitko predstavuje dulek, cislice na tlacitku pocet kulicek v dulku. Stiskem tlacitka\n";
			help = help
					+ "rozdelime kulicky. Rozdavani zacina ve vybranem dulku a pokracuje proti smeru hodinovych\n";
			help = help
					+ "rucicek. Do kazdeho dulku na ceste dame jednu kulicku. Jestlize posledni kulicka spadne\n";
			help = help
					+ "do dulku na souperove strane a v tu chvili tam bude sudy pocet, kulicky se premisti\n";
			help = help
					+ "do pokladnice. Budou-li tam tri, vytvori se Tuzdek (past), odkud padaji kulicky do pokladnice. \n";
			help = help + "Vyhraje ten, kdo nasbira vic. \n";
			help = help + "\nRULES IN ENGLISH ON WEBSITES";
			JOptionPane.showMessageDialog(f, help, "Pravidla", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Shows a fixed Czech help text about the controls; no game state changes.
	 */
	class OvlButtonNavod implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			String help = "Pravidla a Navod - klikni a precti si\n";
			help = help + "PREHRAVAT, HRAT, NASTAVIT POZICI - stisknute, tedy nepristupne, plati\n";
			help = help + "jak NASTAVIT POZICI - klik na Nastavit pozici, pak klik na jedno z tlacitek, ktera se zpristupnila, pak klikat na tlacitka na desce. \n";
			help = help + "Tuzdeky se nastavi klikanim na tlacitko Tuz - klikani posouva Tuz postupne od 1 do 9\n";
			help = help + "RESET pozice - tlacitka 000 a 999 a podobna\n";
			help = help + "TISK partie - nekolik ULOZ tlacitek ulozi jako txt, csv nebo html soubor\n";
			help = help + "TUZ NORMAL A NO LIMIT - normal jsou standardni pravidla, no limit - tuzdek muze byt kdekoliv";
			JOptionPane.showMessageDialog(f, help, "Navod k ovladani", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Sets 9 in every hole and clears rows 1 to 249 of tahy, the counters, stores and tuzdeks. Row
	 * 0, hrajeJih, the log, gameMode and tuzRules keep their values, so the side to move stays as
	 * it was.
	 */
	class OvlButtonReset9 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			for (int i = 1; i <= 18; i++) {
				deska[i] = 9;
			}
			tah = 0;
			tahMax = 0;
			currentTah = 0;
			// Loops start at 1, so row 0 with the init start position and column 0 keep their
			// values.
			for (int i = 1; i <= 249; i++) {
				for (int j = 1; j <= 27; j++) {
					tahy[i][j] = 0;
				}
			}
			horniPokladna = 0;
			dolniPokladna = 0;
			horniTuzdek = 0;
			dolniTuzdek = 0;
			// Clears the computer's last hole from the status label.
			labelPCHral.setText("PC : ");
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Adds 1 to every hole instead of setting it, so on the start position it gives 10 per hole;
	 * the rest of the reset matches OvlButtonReset9.
	 */
	class OvlButtonReset1 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			for (int i = 1; i <= 18; i++) {
				deska[i] = deska[i] + 1;
			}
			tah = 0;
			tahMax = 0;
			currentTah = 0;
			for (int i = 1; i <= 249; i++) {
				for (int j = 1; j <= 27; j++) {
					tahy[i][j] = 0;
				}
			}
			horniPokladna = 0;
			dolniPokladna = 0;
			horniTuzdek = 0;
			dolniTuzdek = 0;
			labelPCHral.setText("PC : ");
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Empties every hole, giving a blank board to fill in setup mode; outside setup nastavTlacitka
	 * then disables every hole because all counts are 0.
	 */
	class OvlButtonReset0 implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			for (int i = 1; i <= 18; i++) {
				deska[i] = 0;
			}
			tah = 0;
			tahMax = 0;
			currentTah = 0;
			for (int i = 1; i <= 249; i++) {
				for (int j = 1; j <= 27; j++) {
					tahy[i][j] = 0;
				}
			}
			horniPokladna = 0;
			dolniPokladna = 0;
			horniTuzdek = 0;
			dolniTuzdek = 0;
			labelPCHral.setText("PC : ");
			nastavTlacitka(gameMode);
		}
	}
	
	/**
	 * Alternates the result field between 0:1 and 1:0, starting with 0:1.
	 */
	class OvlButtonVitez implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (bvitez) {
				 vitez.setText("0:1");
				 bvitez = !bvitez;
			}
			else {
				 vitez.setText("1:0");
				 bvitez = !bvitez;
			}
		}
	} 

	/**
	 * Moves forward in tahy and loads that row. In game mode it steps two half-moves, a Jih move
	 * and the computer's reply, so the view lands where Jih moves again; currentTah 2 becomes 4.
	 */
	class OvlButtonVpred implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			currentTah++;
			if (gameMode)
				currentTah++;
			// Changes only the live position; tah, tahMax and the log stay as they are.
			nactiHistorii(currentTah);
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Mirror of >>>: two half-moves back in game mode, one otherwise; nastavTlacitka disables <<<
	 * when currentTah is 0.
	 */
	class OvlButtonZpet implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			currentTah--;
			if (gameMode)
				currentTah--;
			nactiHistorii(currentTah);
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Writes the game as text, one line per move that pairs Jih's half-move in odd row i with
	 * Sever's in row i + 1, then both store totals. The file name comes from the local clock
	 * without zero padding; two saves within one second get the same name and FileWriter
	 * overwrites the earlier file.
	 */
	class OvlButtonWriteGame implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".txt";

			// An IOException can come only from opening the FileWriter, because PrintWriter
			// records write errors instead of throwing; then the message goes to standard output
			// and the confirmation dialog is skipped.
			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				vystup.println("1. hráč (Jih): " + jmenoJih.getText() + " 2. hráč (Sever): " + jmenoSever.getText() + " Výsledek: " + vitez.getText());
				vystup.println();
				// Odd rows are Jih's half-moves, since the first sowing after the row-0 start goes
				// into row 1.
				for (int i = 1; i <= 249; i = i + 2) {
					// A move is written when its from-hole is non-zero, meaning a sowing was
					// recorded in that row; numbers below 10 get a leading 0, so Jih sowing hole 3
					// onto hole 11 as move 1 prints 01. 32.
					if (tahy[i][1] != 0 && tahy[i][9] < 10) {
						vystup.print("0" + tahy[i][9] + ". " + tahy[i][1] + tahy[i][2]);
						// X marks the half-move that created horniTuzdek: column 3 is set in this
						// row but was 0 in the row before, which is row 0 for the first move.
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X - ");
						else
							vystup.print("  - ");
						vystup.print("" + tahy[i + 1][1] + tahy[i + 1][2]);
						// Same test for Sever's half-move against dolniTuzdek in column 4.
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println();
					} else if (tahy[i][1] != 0 && tahy[i][9] >= 10) {
						vystup.print("" + tahy[i][9] + ". " + tahy[i][1] + tahy[i][2]);
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X - ");
						else
							vystup.print("  - ");
						vystup.print("" + tahy[i + 1][1] + tahy[i + 1][2]);
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println();
					}
				}
				vystup.println(" 1. hráč (Jih) sebral: " + dolniPokladna + ", 2. hráč (Sever) sebral: " + horniPokladna);
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Same layout as OvlButtonWriteGame, plus Jih's store total after Jih's half-move (column 6)
	 * and Sever's after Sever's (column 5) in parentheses; the opening hole-3 move that takes 10
	 * prints 01. 32 followed by (10).
	 */
	class OvlButtonWriteGameCapture implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".txt";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				vystup.println("1. hráč (Jih): " + jmenoJih.getText() + " 2. hráč (Sever): " + jmenoSever.getText() + " Výsledek: " + vitez.getText());
				vystup.println();
				for (int i = 1; i <= 249; i = i + 2) {
					if (tahy[i][1] != 0 && tahy[i][9] < 10) {
						vystup.print("0" + tahy[i][9] + ". " + tahy[i][1] + tahy[i][2]);
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X (" + tahy[i][6] + ") - ");
						else
							vystup.print("  (" + tahy[i][6] + ") - ");
						vystup.print("" + tahy[i + 1][1] + tahy[i + 1][2]);
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println(" (" + tahy[i + 1][5] + ")");
					} else if (tahy[i][1] != 0 && tahy[i][9] >= 10) {
						vystup.print("" + tahy[i][9] + ". " + tahy[i][1] + tahy[i][2]);
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X (" + tahy[i][6] + ") - ");
						else
							vystup.print("  (" + tahy[i][6] + ") - ");
						vystup.print("" + tahy[i + 1][1] + tahy[i + 1][2]);
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println(" (" + tahy[i + 1][5] + ")");
					}
				}
				vystup.println(" 1. hráč (Jih) sebral: " + dolniPokladna + ", 2. hráč (Sever) sebral: " + horniPokladna);
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Writes one semicolon-separated line: Jih's name, Sever's name, the result, an empty field,
	 * then the recorded half-moves as from and to digits, such as 32;. No line break follows the
	 * last entry.
	 */
	class OvlButtonWriteGameDb implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".csv";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				vystup.print(jmenoJih.getText() + ";" + jmenoSever.getText() + ";" + vitez.getText()	+ ";;");
				for (int i = 1; i <= 249; i++) {
					// Walks every row rather than pairs, so Jih's and Sever's half-moves alternate
					// in row order; rows with from-hole 0 are left out.
					if (tahy[i][1] > 0) {
						vystup.print("" + tahy[i][1] + tahy[i][2] + ";");
					}
				}
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Same move pairs as the text export, written as an HTML table with one row per move and the
	 * store totals under it.
	 */
	class OvlButtonWriteGameHtml implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".html";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				// Headings: move number, Jih's half-move, Sever's half-move.
				vystup.print("<html><head></head><body><table border=1><tr><th>Tah</th><th>1. hráč (Jih)</th><th>2. hráč (Sever)</th></tr>");
				for (int i = 1; i <= 249; i = i + 2) {
					if (tahy[i][1] != 0 && tahy[i][9] < 10) {
						vystup.print("<tr><td>0" + tahy[i][9] + ".</td><td>" + tahy[i][1] + tahy[i][2]);
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X</td>");
						else
							vystup.print("</td>");
						vystup.print("<td>" + tahy[i + 1][1] + tahy[i + 1][2]);
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println("</td></tr>");
					} else if (tahy[i][1] != 0 && tahy[i][9] >= 10) {
						vystup.print("<tr><td>" + tahy[i][9] + ".</td><td>" + tahy[i][1] + tahy[i][2]);
						if (tahy[i][3] != 0 && tahy[i - 1][3] == 0)
							vystup.print("X</td>");
						else
							vystup.print("</td>");
						vystup.print("<td>" + tahy[i + 1][1] + tahy[i + 1][2]);
						if (tahy[i + 1][4] != 0 && tahy[i][4] == 0)
							vystup.print("X");
						vystup.println("</td></tr>");
					}
				}
				vystup.println("</table><br><br>");
				vystup.println(" 1. hráč (Jih) sebral: " + dolniPokladna + ", 2. hráč (Sever) sebral: " + horniPokladna);
				vystup.println("</body></html>");
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Saves the live deska as a two-row HTML table laid out like the screen: holes 18 down to 10
	 * then horniPokladna on top, holes 1 to 9 then dolniPokladna below. Tuzdek holes show their
	 * count, since no X is written here.
	 */
	class OvlButtonWritePositionHtml implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Pozice-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".html";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				vystup.print("<html><head></head><body><table border=1>");
				vystup.print("<tr><td>" + deska[18] + "</td><td>" + deska[17] + "</td><td>" + deska[16] + "</td><td>" + deska[15] + "</td><td>" + deska[14] + "</td><td>" + deska[13] + "</td><td>" + deska[12] + "</td><td>" + deska[11] + "</td><td>" + deska[10] + "</td><th>" + horniPokladna + "</th></tr>");
				vystup.print("<tr><td>" + deska[1] + "</td><td>" + deska[2] + "</td><td>" + deska[3] + "</td><td>" + deska[4] + "</td><td>" + deska[5] + "</td><td>" + deska[6] + "</td><td>" + deska[7] + "</td><td>" + deska[8] + "</td><td>" + deska[9] + "</td><th>" + dolniPokladna + "</th></tr>");
				vystup.print("</table></body></html>");
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Writes an HTML diagram of the board after each recorded half-move, including rows with only
	 * non-zero stores, with tuzdek holes shown as X.
	 */
	class OvlButtonWriteGameDiagram implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".html";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				// Builds tahys first: each row's columns as text, then the column of each tuzdek
				// replaced by X. The + 9 offset maps horniTuzdek 10 to 18 onto columns 19 to 27
				// and dolniTuzdek 1 to 9 onto columns 10 to 18.
				for (int i = 1; i <= 249; i++) {
					for (int j = 1; j <= 27; j++) {
						tahys[i][j] = Integer.toString(tahy[i][j]);
					}
					if (tahy[i][3] > 0)
						tahys[i][tahy[i][3] + 9] = "X";
					if (tahy[i][4] > 0)
						tahys[i][tahy[i][4] + 9] = "X";
				}
				// Header line with both names and the result, then the table of diagrams.
				vystup.println("<html><head></head><body>1. hráč (Jih): " + jmenoJih.getText() + " 2. hráč (Sever): " + jmenoSever.getText() + " Výsledek: " + vitez.getText() + "<br><br><table border=1>");
				for (int i = 1; i <= 249; i++) {
					// Rows with no sowing but non-zero stores are printed too, such as the rows
					// nactiSoucasnost fills when the mode changes.
					if (tahy[i][1] > 0 || tahy[i][5] > 0 || tahy[i][6] > 0) {
						// The heading uses the row index i, the half-move number, not the move
						// number in column 9.
						vystup.print("<tr><td colspan=10>" + i + ". " + tahy[i][1] + tahy[i][2] + "</td><tr>");
						// The top row reads columns 27 down to 19, holes 18 to 10, so it matches
						// the screen, and ends with Sever's store.
						vystup.print("<tr><td>" + tahys[i][27] + "</td><td>" + tahys[i][26] + "</td><td>" + tahys[i][25] + "</td><td>" + tahys[i][24] + "</td><td>" + tahys[i][23] + "</td><td>" + tahys[i][22] + "</td><td>" + tahys[i][21] + "</td><td>" + tahys[i][20] + "</td><td>" + tahys[i][19] + "</td><th>" + tahy[i][5] + "</th></tr>");
						// The bottom row reads columns 10 to 18, holes 1 to 9, and ends with Jih's
						// store.
						vystup.println("<tr><td>" + tahys[i][10] + "</td><td>" + tahys[i][11] + "</td><td>" + tahys[i][12] + "</td><td>" + tahys[i][13] + "</td><td>" + tahys[i][14] + "</td><td>" + tahys[i][15] + "</td><td>" + tahys[i][16] + "</td><td>" + tahys[i][17] + "</td><td>" + tahys[i][18] + "</td><th>" + tahy[i][6] + "</th></tr>");
					}
				}
				vystup.print("</table></body></html>");
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Joins the text and diagram exports: for each move a header with the two half-moves, then the
	 * boards after Jih's half-move (row i) and after Sever's (row i + 1) side by side.
	 */
	class OvlButtonWriteGameKombi implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Hra-" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".html";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				for (int i = 1; i <= 249; i++) {
					for (int j = 1; j <= 27; j++) {
						tahys[i][j] = Integer.toString(tahy[i][j]);
					}
					if (tahy[i][3] > 0)
						tahys[i][tahy[i][3] + 9] = "X";
					if (tahy[i][4] > 0)
						tahys[i][tahy[i][4] + 9] = "X";
				}
				vystup.println("<html><head></head><body>1. hráč (Jih): " + jmenoJih.getText() + " 2. hráč (Sever): " + jmenoSever.getText() + " Výsledek: " + vitez.getText() + "<br><br><table border=1>");
				// Steps by two like the text export, so row i is Jih's half-move and row i + 1
				// Sever's.
				for (int i = 1; i <= 249; i = i + 2) {
					if (tahy[i][1] > 0 || tahy[i][5] > 0 || tahy[i][6] > 0) {
						// Header cells span three rows: the move number at both edges and the two
						// half-moves, such as 32 - 81, in the middle.
						vystup.print("<tr><td rowspan=3>" + tahy[i][9] + ". </td><td colspan=10>J:</td><td rowspan=3>" + tahy[i][1] + tahy[i][2] + " - " + tahy[i + 1][1] + tahy[i + 1][2] + "</td><td colspan=10>S:</td><td rowspan=3>" + tahy[i][9] + ".</td></tr>");
						// Top rows of both boards in one table row: Jih's half-move result on the
						// left and Sever's on the right, each ending with Sever's store.
						vystup.print("<tr><td>" + tahys[i][27] + "</td><td>" + tahys[i][26] + "</td><td>" + tahys[i][25] + "</td><td>" + tahys[i][24] + "</td><td>" + tahys[i][23] + "</td><td>" + tahys[i][22] + "</td><td>" + tahys[i][21] + "</td><td>" + tahys[i][20] + "</td><td>" + tahys[i][19] + "</td><th>" + tahy[i][5] + "</th>");
						vystup.print("<td>" + tahys[i + 1][27] + "</td><td>" + tahys[i + 1][26] + "</td><td>" + tahys[i + 1][25] + "</td><td>" + tahys[i + 1][24] + "</td><td>" + tahys[i + 1][23] + "</td><td>" + tahys[i + 1][22] + "</td><td>" + tahys[i + 1][21] + "</td><td>" + tahys[i + 1][20] + "</td><td>" + tahys[i + 1][19] + "</td><th>" + tahy[i + 1][5] + "</th>");
						// Bottom rows of both boards in the same order, each ending with Jih's
						// store.
						vystup.print("<tr><td>" + tahys[i][10] + "</td><td>" + tahys[i][11] + "</td><td>" + tahys[i][12] + "</td><td>" + tahys[i][13] + "</td><td>" + tahys[i][14] + "</td><td>" + tahys[i][15] + "</td><td>" + tahys[i][16] + "</td><td>" + tahys[i][17] + "</td><td>" + tahys[i][18] + "</td><th>" + tahy[i][6] + "</th>");
						vystup.print("<td>" + tahys[i + 1][10] + "</td><td>" + tahys[i + 1][11] + "</td><td>" + tahys[i + 1][12] + "</td><td>" + tahys[i + 1][13] + "</td><td>" + tahys[i + 1][14] + "</td><td>" + tahys[i + 1][15] + "</td><td>" + tahys[i + 1][16] + "</td><td>" + tahys[i + 1][17] + "</td><td>" + tahys[i + 1][18] + "</td><th>" + tahy[i + 1][6] + "</th></tr>");
					}
				}
				vystup.print("</table></body></html>");
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	class OvlClear implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Empties only the log; the history in tahy is kept, so the exports still list every
			// move.
			oknoVysledku.setText("");
		}
	}

	/**
	 * Writes the log text to a time-stamped .txt file; the name starts with Analyza with no dash
	 * before the year.
	 */
	class OvlSaveScreen implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Calendar datumCas = Calendar.getInstance();
			String soubor = "Analyza" + datumCas.get(Calendar.YEAR) + "-";
			soubor = soubor + (datumCas.get(Calendar.MONTH) + 1) + "-";
			soubor = soubor + datumCas.get(Calendar.DATE) + "-";
			soubor = soubor + datumCas.get(Calendar.HOUR_OF_DAY) + "-";
			soubor = soubor + datumCas.get(Calendar.MINUTE) + "-";
			soubor = soubor + datumCas.get(Calendar.SECOND) + ".txt";

			try (PrintWriter vystup = new PrintWriter(new FileWriter(soubor))) {
				vystup.println(oknoVysledku.getText());
			} catch (IOException ex) {
				System.out.println("Chyba na vystupu souboru" + ex);
				return;
			}
			JOptionPane.showMessageDialog(null, "Ulozeno do souboru " + soubor, "Ulozeno", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Switches to game mode, where the computer answers Jih and navigation steps by two
	 * half-moves. nactiSoucasnost records the live, possibly edited, position in tahy as the base
	 * for further moves before the redraw.
	 */
	class OvlPlay implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gameMode = true;
			nastaveni = false;
			buttonPlay.setEnabled(false);
			buttonRePlay.setEnabled(true);
			buttonNastav.setEnabled(true);
			// zakážeme tlačítka pro nastavení pozice
			button10plus.setEnabled(false);
			button10minus.setEnabled(false);
			button1plus.setEnabled(false);
			button1minus.setEnabled(false);
			buttonKazanSever.setEnabled(false);
			buttonKazanJih.setEnabled(false);
			buttonTuzSever.setEnabled(false);
			buttonTuzJih.setEnabled(false);
			nactiSoucasnost();// uloží současnou pozici do historie tahů
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Switches to hand mode, where both rows are played by hand and navigation steps by one
	 * half-move; the live position is recorded the same way as in OvlPlay.
	 */
	class OvlRePlay implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gameMode = false;
			nastaveni = false;
			buttonPlay.setEnabled(true);
			buttonRePlay.setEnabled(false);
			buttonNastav.setEnabled(true);
			// zakážeme tlačítka pro nastavení pozice
			button10plus.setEnabled(false);
			button10minus.setEnabled(false);
			button1plus.setEnabled(false);
			button1minus.setEnabled(false);
			buttonKazanSever.setEnabled(false);
			buttonKazanJih.setEnabled(false);
			buttonTuzSever.setEnabled(false);
			buttonTuzJih.setEnabled(false);
			nactiSoucasnost();// uloží současnou pozici do historie tahů
			nastavTlacitka(gameMode);
		}
	}

	class OvlAnalyza implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Runs the analysis on the live board and replaces the log with its listing.
			analyza();
		}
	}

	/**
	 * Enters setup mode with gameMode false. The step flags are not reset, so the last step
	 * chosen, none at first, stays in force. nastavTlacitka, called last, enables every hole, the
	 * stores and the tuzdek buttons because nastaveni is already true.
	 */
	class OvlNastav implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			gameMode = false;
			buttonNastav.setEnabled(false);
			buttonPlay.setEnabled(true);
			buttonRePlay.setEnabled(true);
			nastaveni = true;
			button10plus.setEnabled(true);
			button10minus.setEnabled(true);
			button1plus.setEnabled(true);
			button1minus.setEnabled(true);
			buttonTuzSever.setEnabled(true);
			buttonTuzJih.setEnabled(true);
			// Navigation is off while editing; nastavTlacitka also disables it in setup mode.
			buttonZpet.setEnabled(false);
			buttonVpred.setEnabled(false);
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * Chooses +10 as the setup step and clears the other three flags; its own button is disabled
	 * to show which step is active, so a hole holding 9 becomes 19 after one click.
	 */
	class Ovl10plus implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			nastaveni = true;
			plus10 = true;
			plus1 = false;
			minus1 = false;
			minus10 = false;
			button10plus.setEnabled(false);
			button10minus.setEnabled(true);
			button1plus.setEnabled(true);
			button1minus.setEnabled(true);
		}
	}

	/**
	 * Chooses -10 as the setup step; a hole holding 19 drops to 9 with one click.
	 */
	class Ovl10minus implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			nastaveni = true;
			minus10 = true;
			plus10 = false;
			plus1 = false;
			minus1 = false;
			button10plus.setEnabled(true);
			button10minus.setEnabled(false);
			button1plus.setEnabled(true);
			button1minus.setEnabled(true);
		}
	}

	/**
	 * Chooses +1 as the setup step; a hole holding 9 becomes 10 with one click.
	 */
	class Ovl1plus implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			nastaveni = true;
			plus1 = true;
			plus10 = false;
			minus1 = false;
			minus10 = false;
			button10plus.setEnabled(true);
			button10minus.setEnabled(true);
			button1plus.setEnabled(false);
			button1minus.setEnabled(true);
		}
	}

	/**
	 * Chooses -1 as the setup step; a hole holding 10 becomes 9 with one click.
	 */
	class Ovl1minus implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			nastaveni = true;
			minus1 = true;
			plus10 = false;
			plus1 = false;
			minus10 = false;
			button10plus.setEnabled(true);
			button10minus.setEnabled(true);
			button1plus.setEnabled(true);
			button1minus.setEnabled(false);
		}
	}

	/**
	 * Hands the turn to the other side without sowing, which also decides which row nastavTlacitka
	 * enables; tahy is not updated.
	 */
	class OvlNaTahu implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			hrajeJih = !hrajeJih;
			nastavTlacitka(gameMode);
		}
	}

	/**
	 * In setup mode applies the chosen step to horniPokladna; outside setup the click does
	 * nothing. The text set here lacks the padding nastavTlacitka uses until the next redraw.
	 */
	class OvlKazanSever implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					horniPokladna = horniPokladna + 10;
				if (plus1)
					horniPokladna = horniPokladna + 1;
				if (minus10)
					horniPokladna = horniPokladna - 10;
				if (minus1)
					horniPokladna = horniPokladna - 1;
				buttonKazanSever.setText("Sever sebral: " + horniPokladna);
			}

		}
	}

	/**
	 * In setup mode applies the chosen step to dolniPokladna, so with +10 chosen a store of 5
	 * becomes 15.
	 */
	class OvlKazanJih implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (plus10)
					dolniPokladna = dolniPokladna + 10;
				if (plus1)
					dolniPokladna = dolniPokladna + 1;
				if (minus10)
					dolniPokladna = dolniPokladna - 10;
				if (minus1)
					dolniPokladna = dolniPokladna - 1;
				buttonKazanJih.setText("Jih sebral: " + dolniPokladna);
			}
		}
	}

	/**
	 * Cycles horniTuzdek through holes 10 to 18: from 0 the first press picks 10, later presses
	 * add one and 19 wraps back to 10, so this button cannot bring it back to 0. nastavTlacitka
	 * then shows that hole as X.
	 */
	class OvlTuzSever implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (horniTuzdek > 0)
					horniTuzdek++;
				else
					horniTuzdek = 10;
				if (horniTuzdek > 18)
					horniTuzdek = 10;
				buttonTuzSever.setText(" Tuz-S: ");
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Cycles dolniTuzdek through holes 1 to 9: from 0 the 10 set on the first press is above 9 and
	 * becomes 1, later presses give 2 to 9, and after 9 it returns to 1.
	 */
	class OvlTuzJih implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (nastaveni) {
				if (dolniTuzdek > 0)
					dolniTuzdek++;
				else
					dolniTuzdek = 10;
				if (dolniTuzdek > 9)
					dolniTuzdek = 1;
				buttonTuzJih.setText(" Tuz-J: ");
				nastavTlacitka(gameMode);
			}
		}
	}

	/**
	 * Chooses the checks of seber; the disabled button shows the active choice.
	 */
	class OvlButtonTuzNormal implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			buttonTuzNormal.setEnabled(false);
			buttonTuzNoLimit.setEnabled(true);
			tuzRules = true;
		}
	}
	
	/**
	 * Chooses seberNoLimit, where a tuzdek may form in any opposing hole.
	 */
	class OvlButtonTuzNoLimit implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			buttonTuzNormal.setEnabled(true);
			buttonTuzNoLimit.setEnabled(false);
			tuzRules = false;		
		}
	}	

//Metoda rozdejDulek
	public void rozdejDulek(int startDulek) {
		// Sows the balls of startDulek, leaves the landing hole in deska[0] and starts the tahy
		// row and log entry of this half-move. The first ball goes back into the start hole,
		// except when the hole holds a single ball, which moves on to the next hole. Only from and
		// to are written here; seber fills the rest of the row.
		int dulek = startDulek;
		int vRuce = deska[dulek]; // vezmeme všechno z jamky dulek
		// Emptying the start hole before sowing lets the loop drop the first ball back into it.
		deska[dulek] = 0;
		while (vRuce > 2) { // při 3 a více rozdáváme proti směru hodinových ručiček, první do výchozího dulku
			// Trace for 9 balls from hole 1: the loop fills holes 1 to 7 and stops at hole 8 with
			// 2 in hand.
			deska[dulek] = deska[dulek] + 1;
			vRuce--;
			dulek = dulek + 1;
			if (dulek > 18)
				dulek = 1;
		}
		// Two in hand: one into the current hole and one into the next, whose index becomes the
		// landing hole; in the trace holes 8 and 9 each get one and deska[0] becomes 9.
		if (vRuce == 2) { // dát 2
			deska[dulek] = deska[dulek] + 1; // jednu kulicku do aktuálního dulku
			vRuce--;
			// After hole 18 the next hole is 1.
			if (dulek == 18) {
				deska[1] = deska[1] + 1;
				vRuce--;
				deska[0] = 1;
			} else { // další dulek, pokud nejde o poslední 18
				deska[dulek + 1] = deska[dulek + 1] + 1;
				vRuce--;
				deska[0] = dulek + 1;
			}
		} else { // rozdat jednu kulicku
			// A start count of two or more ends in the two-ball branch, so this branch serves a
			// start count of one: the ball moves to the next hole, hole 4 to hole 5, and hole 4
			// stays empty.
			if (dulek < 18) {
				deska[dulek + 1] = deska[dulek + 1] + 1;
				deska[0] = dulek + 1;
			} else {
				deska[1] = deska[1] + 1;
				deska[0] = 1;
			}
			vRuce--;
		}

		// ulož tah do historie tahů
		dulekOd = startDulek;
		// Converts absolute holes 10 to 18 to Sever's 1 to 9 for the record, so hole 12 becomes 3.
		dulekDo = deska[0];
		// dulky na straně Severu se číslují 1-9
		if (startDulek > 9)
			dulekOd = startDulek - 9;
		if (deska[0] > 9)
			dulekDo = deska[0] - 9;
		// Raised before use, so the first sowing after row 0 goes into row 1.
		tah++;
		tahMax++;
		tahy[tah][1] = dulekOd;
		tahy[tah][2] = dulekDo;
		tahy[tah][8] = tah; // pořadí půltahu
		// The move number is tah / 2 rounded up: half-moves 3 and 4 both give move 2.
		if (tah % 2 != 1)
			tahy[tah][9] = tah / 2; // číslo tahu (řádek zápisu)
		else
			tahy[tah][9] = (tah + 1) / 2; // číslo tahu (řádek zápisu)

		// Points the view at the new row, so <<< is enabled after a move.
		currentTah = tahy[tah][8];
		// zobraz tah v okně výsledků
		if (hrajeJih) {
			// Jih's half-move starts a new log line and Sever's is added after a dash, giving 1.
			// 32 - 2. 81; the log shows the half-move index, not the move number.
			oknoVysledku.setText(oknoVysledku.getText() + "\n" + currentTah + ". " + dulekOd + dulekDo);
		} else {
			oknoVysledku.setText(oknoVysledku.getText() + " - " + currentTah + ". " + dulekOd + dulekDo);
		}
	}

//Metoda seber
	public void seber() {
		// Settles the half-move just sown for the side in hrajeJih, using deska[0] and tah as
		// rozdejDulek left them. Steps run in order: even-count capture, tuzdek creation, emptying
		// of existing tuzdeks, end-of-game sweeps, result dialogs, flip of the side to move, and
		// the tahy snapshot.
		int posledni = deska[0];
		// poslední kulicka v soupeřově dulku se sudým počtem
		if (hrajeJih && posledni > 9 && horniTuzdek != deska[0] && deska[posledni] % 2 != 1) {
			// Jih takes an even count from a top-row hole other than horniTuzdek; landing in hole
			// 11 that now holds 10 adds 10 to dolniPokladna. Odd counts stay on the board.
			dolniPokladna = dolniPokladna + deska[posledni];
			deska[posledni] = 0;
		}

		// Sever's mirror: an even count in a bottom-row hole other than dolniTuzdek goes to
		// horniPokladna.
		if (!hrajeJih && posledni < 10 && dolniTuzdek != deska[0] && deska[posledni] % 2 != 1) {
			horniPokladna = horniPokladna + deska[posledni];
			deska[posledni] = 0;
		}
		// 3 v tuzdku
		if (hrajeJih && posledni > 9 && posledni < 18 && horniTuzdek == 0 && dolniTuzdek + 9 != posledni && deska[posledni] == 3) {
			// Tuzdek for Jih: exactly 3 in top hole 10 to 17 (hole 18, Sever's 9th, is left out),
			// Jih has no tuzdek yet, and the hole is not the mirror of Sever's tuzdek at
			// dolniTuzdek + 9. The 3 balls are taken and the hole becomes horniTuzdek; as 3 is
			// odd, the even-count step above never empties it first.
			dolniPokladna = dolniPokladna + deska[posledni];
			deska[posledni] = 0;
			horniTuzdek = posledni;
		}

		// Sever's mirror, limited to posledni below 9, holes 1 to 8, and not horniTuzdek - 9; with
		// horniTuzdek 12, hole 3 is excluded.
		if (!hrajeJih && posledni < 9 && dolniTuzdek == 0 && horniTuzdek - 9 != posledni && deska[posledni] == 3) {
			horniPokladna = horniPokladna + deska[posledni];
			deska[posledni] = 0;
			dolniTuzdek = posledni;
		}
		// obsah tuzdeků padá do pokladnice
		if (horniTuzdek > 0) {
			// Balls sown into a tuzdek during this half-move, including those dropped on the way
			// past, go to its owner: the top-row tuzdek feeds dolniPokladna.
			dolniPokladna = dolniPokladna + deska[horniTuzdek];
			deska[horniTuzdek] = 0;
		}
		if (dolniTuzdek > 0) {
			// The bottom-row tuzdek feeds horniPokladna.
			horniPokladna = horniPokladna + deska[dolniTuzdek];
			deska[dolniTuzdek] = 0;
		}
		// konec hry: zbylé kulicky z dulků připadnou jejich majiteli
		if (horniPokladna > 81 || ((deska[1] == 0) && (deska[2] == 0) && (deska[3] == 0) && (deska[4] == 0) && (deska[5] == 0) && (deska[6] == 0) && (deska[7] == 0) && (deska[8] == 0) && (deska[9] == 0))) {
			for (int i = 10; i <= 18; i++) {
				horniPokladna = horniPokladna + deska[i];
				deska[i] = 0;
			}

		}
		// Mirror: Jih's remaining holes go to dolniPokladna when Jih has more than 81 or Sever's
		// row is empty.
		if (dolniPokladna > 81 || ((deska[10] == 0) && (deska[11] == 0) && (deska[12] == 0) && (deska[13] == 0) && (deska[14] == 0) && (deska[15] == 0) && (deska[16] == 0) && (deska[17] == 0) && (deska[18] == 0))) {
			for (int i = 1; i <= 9; i++) {
				dolniPokladna = dolniPokladna + deska[i];
				deska[i] = 0;
			}
		}

		// The result dialogs need hrajeJih still true here, before the flip below, so they appear
		// only after a Jih half-move; this one is for a Jih total above 81 and above Sever's.
		if (dolniPokladna > horniPokladna && dolniPokladna > 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Vyhral jsi " + dolniPokladna + ":" + horniPokladna, "Konec hry 1",JOptionPane.INFORMATION_MESSAGE);
		}

		// Sever's total above 81 and above Jih's.
		if (dolniPokladna < horniPokladna && horniPokladna > 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Vyhral jsem " + dolniPokladna + ":" + horniPokladna, "Konec hry 2",JOptionPane.INFORMATION_MESSAGE);
		}

		// A draw needs both stores at exactly 81.
		if (dolniPokladna == horniPokladna && dolniPokladna == 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Remiza " + dolniPokladna + ":" + horniPokladna, "Konec hry 3",JOptionPane.INFORMATION_MESSAGE);
		}
		// Flipping before the snapshot makes column 7 record the side to move after this
		// half-move.
		hrajeJih = !hrajeJih;
		// zápis tahu do historie tahů
		tahy[tah][3] = horniTuzdek;
		// Tuzdeks, stores, side to move and the 18 holes complete the row rozdejDulek started, the
		// row nactiHistorii later reads back.
		tahy[tah][4] = dolniTuzdek;
		tahy[tah][5] = horniPokladna;
		tahy[tah][6] = dolniPokladna;
		if (hrajeJih)
			tahy[tah][7] = 1;
		else
			tahy[tah][7] = 0;
		// Hole h goes to column h + 9.
		for (int i = 1; i <= 18; i++) {
			tahy[tah][i + 9] = deska[i];
		}
	}
//Metoda seberNoLimit
	public void seberNoLimit() {
		// Same sequence as seber except tuzdek creation: any opposing hole holding exactly 3 can
		// become a tuzdek, including the 9th hole of each side, with no mirror check against the
		// other tuzdek.
		int posledni = deska[0];
		// poslední kulicka v soupeřově dulku se sudým počtem
		if (hrajeJih && posledni > 9 && horniTuzdek != deska[0] && deska[posledni] % 2 != 1) {
			// Even-count captures match seber.
			dolniPokladna = dolniPokladna + deska[posledni];
			deska[posledni] = 0;
		}

		if (!hrajeJih && posledni < 10 && dolniTuzdek != deska[0] && deska[posledni] % 2 != 1) {
			horniPokladna = horniPokladna + deska[posledni];
			deska[posledni] = 0;
		}
		// 3 v tuzdku
		if (hrajeJih && posledni > 9 && horniTuzdek == 0 && deska[posledni] == 3) {
			// Without the mirror check, horniTuzdek 12 and dolniTuzdek 3 can both exist.
			dolniPokladna = dolniPokladna + deska[posledni];
			deska[posledni] = 0;
			horniTuzdek = posledni;
		}

		if (!hrajeJih && posledni < 10 && dolniTuzdek == 0 && deska[posledni] == 3) {
			// Sever may take hole 9 here, which seber leaves out.
			horniPokladna = horniPokladna + deska[posledni];
			deska[posledni] = 0;
			dolniTuzdek = posledni;
		}
		// obsah tuzdeků padá do pokladnice
		if (horniTuzdek > 0) {
			// Tuzdek emptying, end-of-game sweeps and dialogs below run as in seber.
			dolniPokladna = dolniPokladna + deska[horniTuzdek];
			deska[horniTuzdek] = 0;
		}
		if (dolniTuzdek > 0) {
			horniPokladna = horniPokladna + deska[dolniTuzdek];
			deska[dolniTuzdek] = 0;
		}
		// konec hry: zbylé kulicky z dulků připadnou jejich majiteli
		if (horniPokladna > 81 || ((deska[1] == 0) && (deska[2] == 0) && (deska[3] == 0) && (deska[4] == 0) && (deska[5] == 0) && (deska[6] == 0) && (deska[7] == 0) && (deska[8] == 0) && (deska[9] == 0))) {
			for (int i = 10; i <= 18; i++) {
				horniPokladna = horniPokladna + deska[i];
				deska[i] = 0;
			}

		}
		if (dolniPokladna > 81 || ((deska[10] == 0) && (deska[11] == 0) && (deska[12] == 0) && (deska[13] == 0) && (deska[14] == 0) && (deska[15] == 0) && (deska[16] == 0) && (deska[17] == 0) && (deska[18] == 0))) {
			for (int i = 1; i <= 9; i++) {
				dolniPokladna = dolniPokladna + deska[i];
				deska[i] = 0;
			}

		}

		if (dolniPokladna > horniPokladna && dolniPokladna > 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Vyhral jsi " + dolniPokladna + ":" + horniPokladna, "Konec hry 1",JOptionPane.INFORMATION_MESSAGE);
		}

		if (dolniPokladna < horniPokladna && horniPokladna > 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Vyhral jsem " + dolniPokladna + ":" + horniPokladna, "Konec hry 2",JOptionPane.INFORMATION_MESSAGE);
		}

		if (dolniPokladna == horniPokladna && dolniPokladna == 81 && (hrajeJih == true)) {
			JOptionPane.showMessageDialog(null, "Remiza " + dolniPokladna + ":" + horniPokladna, "Konec hry 3",JOptionPane.INFORMATION_MESSAGE);
		}
		// Flip and row snapshot as in seber, so history stepping works the same under both rule
		// sets.
		hrajeJih = !hrajeJih;
		// zápis tahu do historie tahů
		tahy[tah][3] = horniTuzdek;
		tahy[tah][4] = dolniTuzdek;
		tahy[tah][5] = horniPokladna;
		tahy[tah][6] = dolniPokladna;
		if (hrajeJih)
			tahy[tah][7] = 1;
		else
			tahy[tah][7] = 0;
		for (int i = 1; i <= 18; i++) {
			tahy[tah][i + 9] = deska[i];
		}
	}
	
//Metoda nastavTlacitka
	public void nastavTlacitka(boolean gameMode) {

		// Side to move first: its holes are enabled, the other row and the setup step buttons are
		// disabled. Later blocks override earlier ones, so their order is the rule: side, empty
		// holes, tuzdek marks, navigation, then setup mode.
		if (hrajeJih) {
			button1.setEnabled(true);
			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			button5.setEnabled(true);
			button6.setEnabled(true);
			button7.setEnabled(true);
			button8.setEnabled(true);
			button9.setEnabled(true);
			button10.setEnabled(false);
			button11.setEnabled(false);
			button12.setEnabled(false);
			button13.setEnabled(false);
			button14.setEnabled(false);
			button15.setEnabled(false);
			button16.setEnabled(false);
			button17.setEnabled(false);
			button18.setEnabled(false);
			button10plus.setEnabled(false);
			button10minus.setEnabled(false);
			button1plus.setEnabled(false);
			button1minus.setEnabled(false);
		}

		if (!hrajeJih) {
			button1.setEnabled(false);
			button2.setEnabled(false);
			button3.setEnabled(false);
			button4.setEnabled(false);
			button5.setEnabled(false);
			button6.setEnabled(false);
			button7.setEnabled(false);
			button8.setEnabled(false);
			button9.setEnabled(false);
			button10.setEnabled(true);
			button11.setEnabled(true);
			button12.setEnabled(true);
			button13.setEnabled(true);
			button14.setEnabled(true);
			button15.setEnabled(true);
			button16.setEnabled(true);
			button17.setEnabled(true);
			button18.setEnabled(true);
			button10plus.setEnabled(false);
			button10minus.setEnabled(false);
			button1plus.setEnabled(false);
			button1minus.setEnabled(false);
		}
		// Counts first; the X marks below overwrite the text of tuzdek holes.
		button1.setText("" + deska[1]);
		button2.setText("" + deska[2]);
		button3.setText("" + deska[3]);
		button4.setText("" + deska[4]);
		button5.setText("" + deska[5]);
		button6.setText("" + deska[6]);
		button7.setText("" + deska[7]);
		button8.setText("" + deska[8]);
		button9.setText("" + deska[9]);
		button10.setText("" + deska[10]);
		button11.setText("" + deska[11]);
		button12.setText("" + deska[12]);
		button13.setText("" + deska[13]);
		button14.setText("" + deska[14]);
		button15.setText("" + deska[15]);
		button16.setText("" + deska[16]);
		button17.setText("" + deska[17]);
		button18.setText("" + deska[18]);
		// An empty hole cannot be played, even on the side to move.
		if (deska[1] == 0) {
			button1.setEnabled(false);
		}
		if (deska[2] == 0) {
			button2.setEnabled(false);
		}
		if (deska[3] == 0) {
			button3.setEnabled(false);
		}
		if (deska[4] == 0) {
			button4.setEnabled(false);
		}
		if (deska[5] == 0) {
			button5.setEnabled(false);
		}
		if (deska[6] == 0) {
			button6.setEnabled(false);
		}
		if (deska[7] == 0) {
			button7.setEnabled(false);
		}
		if (deska[8] == 0) {
			button8.setEnabled(false);
		}
		if (deska[9] == 0) {
			button9.setEnabled(false);
		}
		if (deska[10] == 0) {
			button10.setEnabled(false);
		}
		if (deska[11] == 0) {
			button11.setEnabled(false);
		}
		if (deska[12] == 0) {
			button12.setEnabled(false);
		}
		if (deska[13] == 0) {
			button13.setEnabled(false);
		}
		if (deska[14] == 0) {
			button14.setEnabled(false);
		}
		if (deska[15] == 0) {
			button15.setEnabled(false);
		}
		if (deska[16] == 0) {
			button16.setEnabled(false);
		}
		if (deska[17] == 0) {
			button17.setEnabled(false);
		}
		if (deska[18] == 0) {
			button18.setEnabled(false);
		}
		// dolniTuzdek marks a bottom hole with X and disables it; this runs after the counts so
		// the X stays.
		if (dolniTuzdek == 1) {
			button1.setText("X");
			button1.setEnabled(false);
		}
		if (dolniTuzdek == 2) {
			button2.setText("X");
			button2.setEnabled(false);
		}
		if (dolniTuzdek == 3) {
			button3.setText("X");
			button3.setEnabled(false);
		}
		if (dolniTuzdek == 4) {
			button4.setText("X");
			button4.setEnabled(false);
		}
		if (dolniTuzdek == 5) {
			button5.setText("X");
			button5.setEnabled(false);
		}
		if (dolniTuzdek == 6) {
			button6.setText("X");
			button6.setEnabled(false);
		}
		if (dolniTuzdek == 7) {
			button7.setText("X");
			button7.setEnabled(false);
		}
		if (dolniTuzdek == 8) {
			button8.setText("X");
			button8.setEnabled(false);
		}
		if (dolniTuzdek == 9) {
			button9.setText("X");
			button9.setEnabled(false);
		}
		// horniTuzdek holds the absolute index 10 to 18, so it is compared with top-row indexes
		// directly.
		if (horniTuzdek == 10) {
			button10.setText("X");
			button10.setEnabled(false);
		}
		if (horniTuzdek == 11) {
			button11.setText("X");
			button11.setEnabled(false);
		}
		if (horniTuzdek == 12) {
			button12.setText("X");
			button12.setEnabled(false);
		}
		if (horniTuzdek == 13) {
			button13.setText("X");
			button13.setEnabled(false);
		}
		if (horniTuzdek == 14) {
			button14.setText("X");
			button14.setEnabled(false);
		}
		if (horniTuzdek == 15) {
			button15.setText("X");
			button15.setEnabled(false);
		}
		if (horniTuzdek == 16) {
			button16.setText("X");
			button16.setEnabled(false);
		}
		if (horniTuzdek == 17) {
			button17.setText("X");
			button17.setEnabled(false);
		}
		if (horniTuzdek == 18) {
			button18.setText("X");
			button18.setEnabled(false);
		}

		// Store labels are rebuilt on each redraw, replacing the shorter text the store handlers
		// set.
		buttonKazanSever.setText("   Sever sebral: " + horniPokladna + "   ");
		buttonKazanJih.setText("   Jih sebral: " + dolniPokladna + "   ");

		// <<< is off at row 0 and >>> once currentTah reaches tahMax.
		if (currentTah == 0) {
			buttonZpet.setEnabled(false);
		} else {
			buttonZpet.setEnabled(true);
		}
		if (currentTah >= tahMax) {
			buttonVpred.setEnabled(false);
		} else {
			buttonVpred.setEnabled(true);
		}

		// Setup mode enables every hole, empty and tuzdek ones included, the stores and the step
		// and tuzdek buttons, and turns navigation off. It has to stay after the blocks above to
		// override them, and it also re-enables the step button that a step handler had disabled
		// to show the choice.
		if (nastaveni) {
			button1.setEnabled(true);
			button2.setEnabled(true);
			button3.setEnabled(true);
			button4.setEnabled(true);
			button5.setEnabled(true);
			button6.setEnabled(true);
			button7.setEnabled(true);
			button8.setEnabled(true);
			button9.setEnabled(true);
			button10.setEnabled(true);
			button11.setEnabled(true);
			button12.setEnabled(true);
			button13.setEnabled(true);
			button14.setEnabled(true);
			button15.setEnabled(true);
			button16.setEnabled(true);
			button17.setEnabled(true);
			button18.setEnabled(true);
			buttonKazanSever.setEnabled(true);
			buttonKazanJih.setEnabled(true);
			button10plus.setEnabled(true);
			button10minus.setEnabled(true);
			button1plus.setEnabled(true);
			button1minus.setEnabled(true);
			buttonTuzSever.setEnabled(true);
			buttonTuzJih.setEnabled(true);
			buttonZpet.setEnabled(false);
			buttonVpred.setEnabled(false);
		}
		// Status label for the side to move.
		if (hrajeJih) {
			labelNaTahu.setText("Hraje: Jih");
		} else {
			labelNaTahu.setText("Hraje: Sever");
		}
	}

//Metoda random player
	public void randomPlayer(boolean gameMode) {
		// In game mode, plays Sever's reply by drawing random top-row holes until one is non-empty
		// and not horniTuzdek, then sowing and capturing as a button press would. The guard skips
		// the reply when every top hole is empty.
		if (gameMode && !((deska[10] == 0) && (deska[11] == 0) && (deska[12] == 0) && (deska[13] == 0) && (deska[14] == 0) && (deska[15] == 0) && (deska[16] == 0) && (deska[17] == 0) && (deska[18] == 0))) {
			// After a Jih move seber has already set this to false; rozdejDulek uses it to pick
			// the dash format in the log.
			hrajeJih = false;
			int dulekPC;
			// náhodný neprázdný dulek Severu, který není tuzdek
			dulekPC = (int) (Math.random() * 9) + 10;
			// Math.random() * 9 truncated gives 0 to 8, so the candidates are holes 10 to 18; the
			// loop draws again until the choice can be played.
			while (deska[dulekPC] == 0 || dulekPC == horniTuzdek) {
				dulekPC = (int) (Math.random() * 9) + 10;
			}
			rozdejDulek(dulekPC);
			if (tuzRules)
				seber();
			else
			    seberNoLimit();
			// Shows the chosen hole in Sever's 1 to 9 numbering, so hole 13 shows as 4.
			labelPCHral.setText("PC: " + (dulekPC - 9) + "  ");
		}
	}

//Metoda analyza
	public void analyza() {
		// analýza
		int[] deskaTuz = deska.clone(); // TGA značí tuzdek hodnotou 99
		// The 99 marks go only into the clone, so the live board is unchanged; TGA.analyza
		// receives the 19-element copy and its result replaces deskakeep.
		if (horniTuzdek > 0)
			deskaTuz[horniTuzdek] = 99;
		if (dolniTuzdek > 0)
			deskaTuz[dolniTuzdek] = 99;
		deskakeep = TGA.analyza(deskaTuz);
		// najdu nejvyšší hodnocení
		int max1 = 0;
		// max1 is the largest row-19 value over columns 1 to 539999, and max2 the largest row-20
		// value among columns that reach max1. Both start at 0, so if all values are 0 or less
		// they stay 0.
		int max2 = 0;
		for (int i = 1; i < 540000; i++) {
			if (deskakeep[19][i] > max1)
				max1 = deskakeep[19][i];
		}
		for (int i = 1; i < 540000; i++) {
			if (deskakeep[19][i] == max1 && deskakeep[20][i] > max2)
				max2 = deskakeep[20][i];
		}

		// setText replaces the move log with the analysis header holding max1 and max2.
		oknoVysledku.setText("\n   ---------------------------" + max1 + " " + max2);
		oknoVysledku.setText(oknoVysledku.getText() + ">>\n");

		// Lists three levels of row 20, max2 down to max2 - 2, each among columns whose row 19
		// equals max1; inside a level the columns come in index order.
		for (int j = max2; j > max2 - 3; j--) {

			for (int i = 1; i < 540000; i++) {

				if (deskakeep[19][i] == max1 && deskakeep[20][i] == j) {
					// Each line prints rows 22, 24 and 26 as they are and rows 23, 25 and 27 less
					// 9.
					oknoVysledku.setText(oknoVysledku.getText() + deskakeep[22][i] + " " + (deskakeep[23][i] - 9) + " " + deskakeep[24][i] + " " + (deskakeep[25][i] - 9) + " " + deskakeep[26][i] + " " + (deskakeep[27][i] - 9) + " \n");
				}
			}

		}
		// Closing marker after the listing.
		oknoVysledku.setText(oknoVysledku.getText() + "::\n");
	}

//Metoda nactiHistorii
	public void nactiHistorii(int cilTah) {
		// Loads row cilTah of tahy into the live state: holes, stores, tuzdeks and side to move.
		// tah, tahMax, currentTah and the log are untouched; callers set currentTah first and
		// redraw afterwards.
		for (int i = 1; i <= 18; i++) {
			deska[i] = tahy[cilTah][i + 9];
		}
		horniPokladna = tahy[cilTah][5];
		dolniPokladna = tahy[cilTah][6];
		horniTuzdek = tahy[cilTah][3];
		dolniTuzdek = tahy[cilTah][4];
		// Column 7 is 1 when Jih moves next, as seber writes it.
		if (tahy[cilTah][7] == 1)
			hrajeJih = true;
		else
			hrajeJih = false;
	}

//Metoda nactiSoucasnost
	public void nactiSoucasnost() {
		// Writes the live position into two rows of tahy and makes the second the new end of
		// history, so stepping and later moves go on from it. currentTah 0 writes rows 0 and 1,
		// then the three counters return to 0; currentTah 1 writes rows 1 and 2 and leaves them at
		// 2; currentTah 4 first becomes 5, writes rows 5 and 6 and ends at 6.
		if (currentTah > 1) {
			currentTah++;
		}
		for (int i = 1; i <= 18; i++) {
			tahy[currentTah][i + 9] = deska[i];
			// Both rows get the same board, stores and tuzdeks.
			tahy[currentTah + 1][i + 9] = deska[i];
		}
		tahy[currentTah][5] = horniPokladna;
		tahy[currentTah][6] = dolniPokladna;
		tahy[currentTah][3] = horniTuzdek;
		tahy[currentTah][4] = dolniTuzdek;
		tahy[currentTah + 1][5] = horniPokladna;
		tahy[currentTah + 1][6] = dolniPokladna;
		tahy[currentTah + 1][3] = horniTuzdek;
		tahy[currentTah + 1][4] = dolniTuzdek;
		// Both rows record the side to move as it stands, since no sowing lies between them.
		if (hrajeJih) {
			tahy[currentTah][7] = 1;
			tahy[currentTah + 1][7] = 1;
		} else {
			tahy[currentTah][7] = 0;
			tahy[currentTah + 1][7] = 0;
		}
		tahy[currentTah][8] = currentTah;
		tahy[currentTah + 1][8] = currentTah + 1;
		// Both rows get the move number of the first one: rows 5 and 6 both get 3.
		if (currentTah % 2 != 1) {
			tahy[currentTah][9] = currentTah / 2;
			tahy[currentTah + 1][9] = currentTah / 2;
		} else {
			tahy[currentTah][9] = (currentTah + 1) / 2;
			tahy[currentTah + 1][9] = (currentTah + 1) / 2;
		}
		// The second row becomes current and the end of history; with tah set to it, the next
		// rozdejDulek writes the row after it.
		currentTah = currentTah + 1;
		tah = currentTah;
		tahMax = currentTah;
		// Without this, a switch at the start would leave tah at 1 and the first sowing would land
		// in row 2.
		if (currentTah == 1) // z pozice v řádku 0 jde první půltah do řádku 1
			currentTah = tah = tahMax = 0;
	}
}
