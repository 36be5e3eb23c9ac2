// Part of the backend stand-in (see Backend): the question bank and practice: chapter practice, daily practice, answers, answer cards, favourites, wrong-question book, comments, notes, error reports, study record (question/*, app/*).
package backend;

class QuestionApi {
    static void register(Backend b) {
    }
}
