// Part of the backend stand-in (see Backend): search by word and hot words, the OCR service stand-in, scan look-ups.
package backend;

class SearchApi {
    static void register(Backend b) {
    }
}
