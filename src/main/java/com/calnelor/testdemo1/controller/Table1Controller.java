/*
 * Exposes REST endpoints under /table1s to page, fetch, create, replace, patch and delete Table1
 * rows, plus a condition query. Each endpoint passes its input to the Table1 service and wraps the
 * result with XfR.ok. The controller holds only the injected service, so requests share no other
 * state. Patch reads the stored row before it writes it.
 */
package com.calnelor.testdemo1.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.calnelor.testdemo1.entity.Table1;
import com.calnelor.testdemo1.service.ITable1Service;
import com.calnelor.ultraman.bocp.gen.api.XfR;
import com.calnelor.ultraman.bocp.gen.plugins.XfPage;
import com.calnelor.ultraman.bocp.gen.sql.pojo.ConditionQueryRequest;
import com.calnelor.ultraman.bocp.gen.util.ObjectCopyUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class Table1Controller {

    @Autowired
    private ITable1Service table1ServiceImpl;

    /**
     * Query-string parameters bind both to the page and to a Table1 probe, whose fields
     * Wrappers.query uses as entity conditions for the paged select.
     */
    @GetMapping("/table1s")
    public XfR getTable1s(XfPage page, Table1 table1) {
        return XfR.ok(table1ServiceImpl.page(page, Wrappers.query(table1)));
    }

    @GetMapping("/table1s/{id}")
    public XfR getById(@PathVariable Long id) {
        return XfR.ok(table1ServiceImpl.getById(id));
    }

    @PostMapping("/table1s")
    public XfR save(@RequestBody Table1 table1) {
        return XfR.ok(table1ServiceImpl.save(table1));
    }

    @PutMapping("/table1s/{id}")
    public XfR putUpdate(@RequestBody Table1 table1, @PathVariable Long id) {
	    // The path id replaces any id in the body, so updateById targets the row named in the URL.
	    table1.setId(id);
        return XfR.ok(table1ServiceImpl.updateById(table1));
    }

    @PatchMapping("/table1s/{id}")
    public XfR patchUpdate(@RequestBody Table1 table1, @PathVariable Long id) {
        // Patch merges the body, under the path id, onto the stored row, and when no row has this
        // id the merge and the update are skipped.
        table1.setId(id);
        Table1 uptable1 = table1ServiceImpl.getById(id);
        if (uptable1 != null) {
            uptable1 = ObjectCopyUtils.copyProperties(table1, uptable1, true);
        }
        // The short-circuit keeps updateById from running on a null row, and the response then
        // carries false.
        return XfR.ok(uptable1 != null && table1ServiceImpl.updateById(uptable1));
    }

    @DeleteMapping("/table1s/{id}")
    public XfR removeById(@PathVariable Long id) {
        return XfR.ok(table1ServiceImpl.removeById(id));
    }

    @PostMapping("/table1s/query")
    public XfR querys(@RequestBody ConditionQueryRequest condition) {
        Map<String, Object> params = new HashMap<>();
        // The table name is fixed here rather than taken from the request, and the condition goes
        // under the request key.
        params.put("tableName", "table1");
        params.put("request", condition);
        return XfR.ok(table1ServiceImpl.querys(params));
    }
}
