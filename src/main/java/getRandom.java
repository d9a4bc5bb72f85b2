/*
 * Gives a random int from 0 up to n minus 1, drawn from one shared Random.
 */
import java.util.Random;

class getRandom {

    private static Random random = new Random();

    public static int number( int n ) {
        return random.nextInt( n );
    }
}
