 /**
  * Entry point: gets the TG9Grafika instance, calls init, then makeLayout.
  */
 public class Toguz9x9nl {
    public static void main(String[] args) {
        TG9Grafika hra = TG9Grafika.getInstance();
        hra.init();
        hra.makeLayout();
    }


}
