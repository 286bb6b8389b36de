/*
 * Opens a CSV file at a fixed local path and loads it into a HodgkinGraph through
 * HodgkinGraphCsvReader, printing nothing; any failure is only logged.
 */
package net.sourceforge.pelretor.test;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import ixmetec.hodgkin.datastructures.HodgkinGraph;
import ixmetec.hodgkin.readers.csv.HodgkinGraphCsvReader;

import net.sourceforge.pelretor.readers.CSVReader;

public class CSVReaderTest {

    public static void main(String[] args) {
        InputStream is;
        try {
            is = new FileInputStream("/home/user/graph_5806.csv");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(CSVReaderTest.class.getName()).log(Level.SEVERE, null, ex);
            // Without the file there is nothing to read, so main ends here.
            return;
        }

        HodgkinGraph graph = new HodgkinGraph();
        CSVReader reader = new HodgkinGraphCsvReader(graph);

        // Try-with-resources on the existing variable closes the stream whether read succeeds or
        // throws.
        try (is) {
            reader.read(is);
        } catch (IOException | InstantiationException | IllegalAccessException ex) {
            Logger.getLogger(CSVReaderTest.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
