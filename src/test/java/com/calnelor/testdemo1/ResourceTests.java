/*
 * Drives the REST endpoints through MockMvc against the full application context, creating rows by
 * POST and checking the data field of each JSON answer. The create helper depends on the list
 * endpoint's name filter to learn the id of the row it just made.
 */
package com.calnelor.testdemo1;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each job runs on both resources, /productss and /table1s, and every test's rows are rolled back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class ResourceTests {

    @Autowired
    private MockMvc mvc;

    /**
     * Sets the JSON content type and body on any request builder, so POST, PUT and PATCH bodies
     * bind as JSON.
     */
    ResultActions call(MockHttpServletRequestBuilder request, String body) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /**
     * Posts a name-only row and expects data true. It then lists by that name and reads the first
     * record's id, so the name must pick out the new row.
     */
    long create(String path, String name) throws Exception {
        call(post(path), "{\"name\":\"" + name + "\"}").andExpect(jsonPath("$.data").value(true));
        String page = mvc.perform(get(path).param("name", name)).andReturn().getResponse().getContentAsString();
        return JsonPath.parse(page).read("$.data.records[0].id", Long.class);
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void listPagesAndFilters(String path) throws Exception {
        // Inserts rows a, b, c, b, d in that order; b appears twice so the name filter has two
        // rows to count.
        for (String name : new String[] {"a", "b", "c", "b", "d"}) {
            call(post(path), "{\"name\":\"" + name + "\"}");
        }
        // Page 3 of size 2 holds only the fifth row, d, while total still counts all five. Records
        // are expected in insertion order.
        mvc.perform(get(path).param("current", "3").param("size", "2"))
                .andExpect(jsonPath("$.data.total").value(5)).andExpect(jsonPath("$.data.records[0].name").value("d"));
        mvc.perform(get(path).param("name", "b")).andExpect(jsonPath("$.data.total").value(2));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void createThenGetById(String path) throws Exception {
        long id = create(path, "a");
        mvc.perform(get(path + "/" + id)).andExpect(jsonPath("$.data.name").value("a"));
        // The row just created is the latest, so id + 1 has no row yet, and a missing id answers
        // with empty data rather than an error.
        mvc.perform(get(path + "/" + (id + 1))).andExpect(jsonPath("$.data").isEmpty());
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void putUpdatesThePathIdOnly(String path) throws Exception {
        long a = create(path, "a");
        long b = create(path, "b");
        // The body names b, but the path id wins: a becomes c and b keeps its name.
        call(put(path + "/" + a), "{\"id\":" + b + ",\"name\":\"c\"}").andExpect(jsonPath("$.data").value(true));
        mvc.perform(get(path + "/" + a)).andExpect(jsonPath("$.data.name").value("c"));
        mvc.perform(get(path + "/" + b)).andExpect(jsonPath("$.data.name").value("b"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void patchMergesNonNullFieldsOntoThePathId(String path) throws Exception {
        long id = create(path, "a");
        long b = create(path, "b");
        // As with PUT, the body's id is ignored in favour of the path id.
        call(patch(path + "/" + id), "{\"id\":" + b + ",\"name\":\"c\"}").andExpect(jsonPath("$.data").value(true));
        mvc.perform(get(path + "/" + id)).andExpect(jsonPath("$.data.name").value("c"));
        mvc.perform(get(path + "/" + b)).andExpect(jsonPath("$.data.name").value("b"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void patchOfAMissingIdAnswersFalse(String path) throws Exception {
        // The test creates no row 99, so nothing is updated and data is false rather than an
        // error.
        call(patch(path + "/99"), "{\"name\":\"c\"}").andExpect(jsonPath("$.data").value(false));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void deleteRemovesTheRow(String path) throws Exception {
        long id = create(path, "a");
        mvc.perform(delete(path + "/" + id)).andExpect(jsonPath("$.data").value(true));
        mvc.perform(get(path + "/" + id)).andExpect(jsonPath("$.data").isEmpty());
        // A second delete finds no row, so data reports false.
        mvc.perform(delete(path + "/" + id)).andExpect(jsonPath("$.data").value(false));
    }

    @ParameterizedTest
    @ValueSource(strings = {"/productss", "/table1s"})
    void queryAnswersTheMatchingRows(String path) throws Exception {
        create(path, "pa");
        long id = create(path, "pb");
        create(path, "qb");
        // Of pa, pb and qb, id >= id(pb) keeps pb and qb, and LIKE 'p%' then keeps only pb.
        call(post(path + "/query"), "{\"conditions\":[{\"field\":\"id\",\"op\":\">=\",\"value\":" + id
                + "},{\"field\":\"name\",\"op\":\"LIKE\",\"value\":\"p%\"}]}")
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].name").value("pb"));
        // An empty body leaves conditions null, so no WHERE is added and all three rows return.
        call(post(path + "/query"), "{}").andExpect(jsonPath("$.data.length()").value(3));
    }

    @Test
    void queryRefusesAFieldOrOpOutsideTheRules() {
        // The field fails the column-name pattern, so the query is refused before any SQL runs;
        // the refusal reaches the test as an exception thrown from perform.
        assertThrows(Exception.class, () -> call(post("/productss/query"), "{\"conditions\":[{\"field\":\"name OR 1=1\"}]}"));
        // Here the field passes, but the op is not one of the allowed operators.
        assertThrows(Exception.class, () -> call(post("/productss/query"), "{\"conditions\":[{\"field\":\"id\",\"op\":\"= 1 OR\"}]}"));
    }
}
