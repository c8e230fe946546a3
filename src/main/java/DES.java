import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class DES {

    static Cipher cipher;
    static Key key;

    static {
        try {
            cipher = Cipher. getInstance("DES");
        }
        catch (Exception e) {}

        key = new SecretKeySpec("<DESKEY>".getBytes(), "DES");
    }

    static void writeDEStoFile(String fn, String data) throws
            InvalidKeyException, FileNotFoundException, IOException {
        // accepts a path and a string to be saved in a encrypted form.
        // the password is fixed in this program.


        cipher.init(Cipher.ENCRYPT_MODE, key);
        OutputStream fileOut= new FileOutputStream(fn);
        CipherOutputStream out = new CipherOutputStream(fileOut, cipher);
        out.write(data.getBytes());
        out.close();
        fileOut.close();


    } // writeDEStoFile


    static String readDESfromFile(String fn) throws
            InvalidKeyException, FileNotFoundException, IOException {
        // accepts a path and returns the decrypted contents of the file.
        // the password is fixed in this program.

        cipher.init(Cipher.DECRYPT_MODE, key);
        InputStream fileIn= new FileInputStream(fn);
        CipherInputStream in = new CipherInputStream(fileIn, cipher);
        byte[] buffer = new byte[1024];
        int e= in.read(buffer);
        String r = new String();
        while (e!= -1) {
            r+= new String(buffer, 0, e);
            e= in.read(buffer);
        }
        fileIn.close();
        in.close();
        return r;
    } // readDESfromFile

    public static void main(String[] args) throws Exception {

        	key = new SecretKeySpec("<TESTKY>".getBytes(), "DES");       
            if (args.length>1) writeDEStoFile(args[0], args[1]); else System.out.println(readDESfromFile(args[0]));

    } //main


}
