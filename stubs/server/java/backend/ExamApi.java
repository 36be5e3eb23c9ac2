// Part of the backend stand-in (see Backend): paper lists, papers, exams, submissions, analysis, rankings.
package backend;

class ExamApi {
    static void register(Backend b) {
    }
}
