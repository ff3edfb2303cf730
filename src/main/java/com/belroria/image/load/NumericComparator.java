package com.belroria.image.load;

import java.util.Comparator;

// Compares strings by their integer value; unparsable values compare as equal
class NumericComparator implements Comparator {

    final NumericSorter outer;

    NumericComparator(NumericSorter outer) {
        this.outer = outer;
    }


    /**
     * Parses both strings as ints, so "9" sorts before "10" and gives -1, unlike String.compareTo;
     * on a parse failure the stack trace is printed before falling through.
     */
    public int compareNumeric(String string1, String string2) {
        try {
            int imgordernum1 = Integer.valueOf(string1);
            int imgordernum2 = Integer.valueOf(string2);
            if (imgordernum1 < imgordernum2)
                return -1;
            else if (imgordernum1 == imgordernum2)
                return 0;
            else
                return 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A non-String argument throws ClassCastException here, outside the catch.
        return compareNumeric((String) o1, (String) o2);
    }
}
