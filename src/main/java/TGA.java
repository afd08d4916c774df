/**
 * Enumerates every sequence of six alternating moves from one starting board, with a, c and e
 * taken from pits 1-9 and b, d and f from pits 10-18, giving 9^6 = 531441 sequences. Each sequence
 * is replayed on deskaplay, a copy of deskastay: rozdejDulek sows one move and seber applies
 * captures. keep then stores the resulting board and the six pits as the next column of deskakeep.
 * All state is static and shared, so analyza's reset of nn and its init call must come before the
 * loops.
 */
public class TGA {
/**
 * True while the side playing pits 1-9 moves; seber uses it to decide which side's pits can be
 * captured.
 */
static boolean naTahu = true;
static int [] deskastay = new int [28];
static int [] deskaplay = new int [28];
/**
 * Rows 1-21 hold a board copy and rows 22-27 hold the six pits played; columns start at 1.
 */
static int [] [] deskakeep = new int [28] [540001];
/**
 * nn is the next free column of deskakeep; posledni is the pit where the last seed landed.
 */
static int nn, posledni = 0; 


    public static int [][] analyza (int[] vstupniDeska) {
        // Clears earlier results so columns left over from a previous call do not remain.
        init();    
        nn = 1;
        for(int i=1; i<=18; i++)deskastay[i]=vstupniDeska[i];
        // Index 19 collects seeds taken from pits 10-18 and index 20 collects seeds taken from
        // pits 1-9.
        deskastay[19] = 0 ;   //tuzk skore pro obe strany
        deskastay[20] = 0 ;
        deskastay[21] = 1 ;   //stav, 1 = sled tahu platny, 0 = neplatny
        // Index 0 is not copied; rozdejDulek overwrites it with the landing pit.
        for(int i=1; i<=21; i++)deskaplay[i]=deskastay[i];

    // Columns follow loop order: for a=2 with every other pit at its lowest value, nn = 9^5 + 1 =
    // 59050.
    for(int a = 1; a <=9; a++){
        for(int b = 10; b<=18; b++){
                for(int c = 1; c<=9; c++){
                    for(int d = 10; d<=18; d++){
                            for(int e = 1; e<=9; e++){
                                for(int f = 10; f<=18; f++){
                                 
                                // kazdy dalsi tah se hraje jen po platnem predchozim
                                if(deskaplay[a] > 0){
                                    // An empty pit or a pit marked 99 cannot be played; its else
                                    // clears deskaplay[21] and skips the remaining moves.
                                    if(deskaplay[a]!=99){
                                naTahu = true;
                                rozdejDulek(a);
                                seber();
                              
                                if(deskaplay[b] > 0){
                                    if(deskaplay[b]!=99){
                                naTahu = false;
                                rozdejDulek(b);
                                seber();
                                
                                if(deskaplay[c] > 0 ){
                                    if(deskaplay[c]!=99){
                                naTahu = true;
                                rozdejDulek(c);
                                seber();
                                
                                if(deskaplay[d] > 0){
                                    if(deskaplay[d]!=99){
                                naTahu = false;
                                rozdejDulek(d);
                                seber();
                                
                                if(deskaplay[e] > 0){
                                    if(deskaplay[e]!=99){
                                naTahu = true;
                                rozdejDulek(e);
                                seber();
                                
                                if(deskaplay[f] > 0 ){
                                    if(deskaplay[f]!=99){
                                naTahu = false;
                                rozdejDulek(f);
                                seber();}else deskaplay[21] = 0;}else deskaplay[21] = 0;
                                }else deskaplay[21] = 0;}else deskaplay[21] = 0;
                                }else deskaplay[21] = 0;}else deskaplay[21] = 0;
                                }else deskaplay[21] = 0;}else deskaplay[21] = 0;
                                }else deskaplay[21] = 0;}else deskaplay[21] = 0;
                                }else deskaplay[21] = 0;}else deskaplay[21] = 0;

                                // Runs for every sequence, valid or not, so each combination gets
                                // exactly one column.
                                keep(a, b, c, d, e, f);
                                // Restores the starting board before the next sequence.
                                for(int i=1; i<=21; i++)deskaplay[i]=deskastay[i];
                                }}}}}}
                return deskakeep;}             
            
            
        
public static void init() {
 for(int i=1; i<=27; i++)
   for (int j = 1; j<= 540000; j++) deskakeep[i][j] = 0 ;}     
    
    
    
public static void keep(int pole1, int pole2, int pole3, int pole4, int pole5, int pole6) { 

        for(int i=1; i<=21; i++)deskakeep[i][nn] = deskaplay[i]; 
        deskakeep[22][nn] = pole1;
        deskakeep[23][nn] = pole2; 
        deskakeep[24][nn] = pole3; 
        deskakeep[25][nn] = pole4;
        deskakeep[26][nn] = pole5;
        // nn advances only after the sixth pit is written.
        deskakeep[27][nn++] = pole6;
    }
/**
 * Empties the start pit and sows one seed per pit from it, wrapping from 18 to 1. Example: pit 3
 * holding 4 seeds puts seeds into 3, 4, 5 and 6. A single seed goes to the next pit instead.
 */
public static void rozdejDulek(int startDulek) {
    int dulek, vRuce; boolean ruka1 = false;
 
    dulek = startDulek; vRuce = deskaplay[dulek];
        if(vRuce == 1)ruka1=true;
        deskaplay[dulek] = 0;
        while(vRuce > 1){
        // A seed aimed at a pit marked 99 goes to a score, 19 for pits 10-18 and 20 for pits 1-9.
        if(dulek > 9)  {if(deskaplay[dulek] != 99){
                        deskaplay[dulek]= deskaplay[dulek] + 1; dulek++;}
                      else {deskaplay[19] = deskaplay[19] + 1; dulek++;}} 
            else {if(deskaplay[dulek] != 99){
                        deskaplay[dulek]= deskaplay[dulek] + 1; dulek++;}
                      else {deskaplay[20] = deskaplay[20] + 1; dulek++;}} 
            if(dulek > 18)dulek = 1;
            vRuce--;}
            if(vRuce  == 1){
                            if(ruka1)dulek++;
                            if(dulek > 18)dulek = 1;
                                        if(dulek > 9){if(deskaplay[dulek] != 99)deskaplay[dulek]= deskaplay[dulek] + 1;          
                                                else deskaplay[19] = deskaplay[19] + 1;} 
                                        else {if(deskaplay[dulek] != 99)deskaplay[dulek]= deskaplay[dulek] + 1;          
                                                else deskaplay[20] = deskaplay[20] + 1;}    
            vRuce--;}
         // seber reads the landing pit from here.
         deskaplay[0] = dulek;
    } 

public static void seber(){
boolean tuzdek1 = false, tuzdek2 = false;
posledni = deskaplay[0]; 
// Records whether either side already has a pit marked 99.
for(int n=1; n<=18; n++){
 if(n <  10 && deskaplay[n] == 99)tuzdek1 = true;
 if(n >  9 && deskaplay[n] == 99)tuzdek2 = true;}

// An even count in an opponent pit is captured whole.
if( naTahu && posledni > 9  && posledni < 19 && (deskaplay[posledni] %2) != 1  &&
        deskaplay[posledni] != 99){                  //Sberu paru                     
deskaplay[19] = deskaplay[19] + deskaplay[posledni];
deskaplay[posledni] = 0;}

if(!naTahu && posledni < 10 && (deskaplay[posledni] %2) != 1  &&
                    deskaplay[posledni] != 99 ){    
deskaplay[20] = deskaplay[20] + deskaplay[posledni];
deskaplay[posledni] = 0;}

// Checked after the even capture, so a count of exactly 3 is taken and the pit is marked 99, but
// only if that side has no 99 pit yet.
if(naTahu && posledni > 9 && posledni < 19 && deskaplay[posledni] == 3 &&   //Vytvoreni tuzdeku
             !tuzdek2){
deskaplay[19] = deskaplay[19] + deskaplay[posledni];
deskaplay[posledni] = 99;}

if(!naTahu && posledni < 10 && posledni >0&&  deskaplay[posledni] == 3 &&    
            !tuzdek1 ){                               
deskaplay[20] = deskaplay[20] + deskaplay[posledni];
deskaplay[posledni] = 99;}
}    
 
}
///////////////     Konec generovani a analyzy sledu tahu   /////////////////////////////////////////////////////
